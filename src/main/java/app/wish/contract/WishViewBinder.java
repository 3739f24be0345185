/*
 * Empty interface that declares nothing and extends nothing.
 */
package app.wish.contract;

public interface WishViewBinder {
}
