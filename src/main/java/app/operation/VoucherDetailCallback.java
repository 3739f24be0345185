package app.operation;

import app.common.ViewContract;

/**
 * 代金券详情回调
 */
public interface VoucherDetailCallback extends ViewContract {
}
