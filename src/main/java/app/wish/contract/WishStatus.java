/*
 * Enum of seven wish status constants, with no fields or methods.
 */
package app.wish.contract;

public enum WishStatus {
    ALL, WISHING, FAIL, CANCEL, WAIT_RECEIVE, RECEIVE, INVALID
}
