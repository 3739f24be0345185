package app.operation;

/**
 * 记录详情回调
 */
public interface RecordDetailCallback {
}
