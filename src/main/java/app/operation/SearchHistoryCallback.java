package app.operation;

/**
 * 搜索历史回调
 */
public interface SearchHistoryCallback {
}
