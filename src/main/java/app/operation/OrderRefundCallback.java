package app.operation;

/**
 * 订单退款回调
 */
public interface OrderRefundCallback {
}
