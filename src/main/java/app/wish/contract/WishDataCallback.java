/*
 * Declares nothing: no methods, no constants, no parent interface.
 */
package app.wish.contract;

public interface WishDataCallback {
}
