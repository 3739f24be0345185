package app.operation;

import app.common.ViewContract;

/**
 * 订单回调
 */
public interface OrderActionCallback extends ViewContract {
}
