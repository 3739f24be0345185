/*
 * Enum of five delivery status constants, with no fields or methods.
 */
package app.wish.contract;

public enum WishDeliveryStatus {
    ALL, WAIT_RECEIVE, WAIT_DELIVERY, FINISHED, STALE
}
