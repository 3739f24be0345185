package app.operation;

/**
 * 购物车项回调
 */
public interface CartItemCallback {
}
