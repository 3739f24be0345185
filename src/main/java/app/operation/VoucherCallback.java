package app.operation;

import app.common.ViewContract;

/**
 * 代金券回调
 */
public interface VoucherCallback extends ViewContract {
}
