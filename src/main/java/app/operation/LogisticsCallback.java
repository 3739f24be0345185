package app.operation;

/**
 * 物流回调
 */
public interface LogisticsCallback {
}
