/*
 * Empty interface that declares no methods and extends nothing.
 */
package app.wish.contract;

public interface WishBinder {
}
