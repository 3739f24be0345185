package app.operation;

import app.common.ViewContract;

/**
 * 退款申请回调
 */
public interface RefundCallback extends ViewContract {
}
