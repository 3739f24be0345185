package app.operation;

/**
 * 拼团列表回调
 */
public interface GroupBuyListCallback {
}
