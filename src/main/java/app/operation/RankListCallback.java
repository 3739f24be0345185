package app.operation;

import app.common.PagedListView;
import app.order.model.CycleDeliver;

/**
 * 排行榜列表回调
 */
public interface RankListCallback extends PagedListView<CycleDeliver> {
}
