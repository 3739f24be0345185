package app.operation;

/**
 * 购物车回调
 */
public interface CartCallback {
}
