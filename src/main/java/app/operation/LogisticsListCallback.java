package app.operation;

import app.common.PagingConfig;

/**
 * 物流列表回调
 */
public interface LogisticsListCallback extends PagingConfig {
}
