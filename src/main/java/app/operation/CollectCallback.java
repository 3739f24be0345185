package app.operation;

/**
 * 收藏回调
 */
public interface CollectCallback {
}
