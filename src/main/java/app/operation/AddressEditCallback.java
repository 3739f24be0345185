package app.operation;

import app.common.ViewContract;

/**
 * 地址编辑回调
 */
public interface AddressEditCallback extends ViewContract {
}
