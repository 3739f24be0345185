package app.operation;

/**
 * 发货回调
 */
public interface ShipCallback {
}
