package app.operation;

import app.common.ViewContract;

/**
 * 地址回调
 */
public interface AddressCallback extends ViewContract {
}
