package app.operation;

/**
 * 通知详情回调
 */
public interface NoticeDetailCallback {
}
