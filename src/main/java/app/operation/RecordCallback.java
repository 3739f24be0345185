package app.operation;

/**
 * 记录回调
 */
public interface RecordCallback {
}
