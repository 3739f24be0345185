package app.operation;

import app.common.ViewContract;

/**
 * 购物车列表回调
 */
public interface CartListCallback extends ViewContract {
}
