package app.operation;

/**
 * 通知列表回调
 */
public interface NoticeListCallback {
}
