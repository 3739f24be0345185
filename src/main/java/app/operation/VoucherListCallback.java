package app.operation;

import app.common.ViewContract;

/**
 * 代金券列表回调
 */
public interface VoucherListCallback extends ViewContract {
}
