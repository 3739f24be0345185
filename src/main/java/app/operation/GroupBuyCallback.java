package app.operation;

/**
 * 拼团回调
 */
public interface GroupBuyCallback {
}
