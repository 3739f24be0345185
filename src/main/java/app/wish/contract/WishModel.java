/*
 * Empty model type; WishPresenterImpl holds WishApi through it.
 */
package app.wish.contract;

public interface WishModel {
}
