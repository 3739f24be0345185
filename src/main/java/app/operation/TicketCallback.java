package app.operation;

/**
 * 优惠券回调
 */
public interface TicketCallback {
}
