package app.operation;

/**
 * 订单详情回调
 */
public interface OrderDetailCallback {
}
