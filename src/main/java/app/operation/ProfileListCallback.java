package app.operation;

import app.common.PagedListView;
import app.order.model.OrderInfo;

/**
 * 个人资料列表回调
 */
public interface ProfileListCallback extends PagedListView<OrderInfo> {
}
