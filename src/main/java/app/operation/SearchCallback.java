package app.operation;

import app.common.ViewContract;

/**
 * 搜索回调
 */
public interface SearchCallback extends ViewContract {
}
