package app.operation;

import app.common.PagingConfig;

/**
 * 收藏项回调
 */
public interface CollectItemCallback extends PagingConfig {
}
