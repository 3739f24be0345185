package app.collect.contract;

import app.common.PagingConfig;

/**
 * 收藏列表的分页接口
 */
public interface CollectView extends PagingConfig {

}
