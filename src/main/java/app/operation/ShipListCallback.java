package app.operation;

import app.common.ViewContract;

/**
 * 发货列表回调
 */
public interface ShipListCallback extends ViewContract {
}
