package app.operation;

/**
 * 订单点击事件监听
 */
public interface OrderActionListener {
}
