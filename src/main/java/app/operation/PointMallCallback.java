package app.operation;

/**
 * 积分商城回调
 */
public interface PointMallCallback {
}
