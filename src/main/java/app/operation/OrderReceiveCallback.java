package app.operation;

import app.common.ViewContract;

/**
 * 订单收货回调
 */
public interface OrderReceiveCallback extends ViewContract {
}
