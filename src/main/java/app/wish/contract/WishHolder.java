/*
 * Empty interface that WishFansPresenter implements; it declares no members.
 */
package app.wish.contract;

public interface WishHolder {
}
