package app.operation;

/**
 * 通知回调
 */
public interface NoticeCallback {
}
