package app.operation;

import app.common.ViewContract;

/**
 * 订单下单回调
 */
public interface OrderPayCallback extends ViewContract {
}
