package app.collect.contract;

import app.common.PagedListView;
import app.order.model.ActivityGoods;

/**
 * 收藏列表视图
 */
public interface CollectListView extends PagedListView<ActivityGoods> {

}
