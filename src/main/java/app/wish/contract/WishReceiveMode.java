/*
 * Enum of three receive mode constants, with no fields or methods.
 */
package app.wish.contract;

public enum WishReceiveMode {
    RECEIVE, LOGISTICS, IGNORE
}
