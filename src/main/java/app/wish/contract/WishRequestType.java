/*
 * Enum of seven request type constants, with no fields or methods.
 */
package app.wish.contract;

public enum WishRequestType {
    CANCEL, DELETE, RECEIVE, LOGISTICS, WISH, INVITE, IGNORE
}
