package app.operation;

import app.common.ViewContract;

/**
 * 退款申请列表回调
 */
public interface RefundListCallback extends ViewContract {
}
