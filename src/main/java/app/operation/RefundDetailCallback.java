package app.operation;

import app.common.ViewContract;

/**
 * 退款申请详情回调
 */
public interface RefundDetailCallback extends ViewContract {
}
