package app.operation;

/**
 * 积分回调
 */
public interface PointsCallback {
}
