package app.operation;

import app.common.ViewContract;

/**
 * 搜索列表回调
 */
public interface SearchListCallback extends ViewContract {
}
