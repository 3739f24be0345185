/*
 * Empty interface with no methods and no parent interface.
 */
package app.wish.contract;

public interface WishFormatter {
}
