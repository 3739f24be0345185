/*
 * Shipping states from ALL to NON, held as constants without codes.
 */
package app.operation;

public enum ShipStatus {
    ALL,    // 全部
    WAIT_DELIVERY,  // 待发货
    FINISHED,
    SENDING,
    SEND_FINISH,
    NON,
}
