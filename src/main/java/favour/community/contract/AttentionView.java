package favour.community.contract;

import app.common.PagedListView;
import app.order.model.ShopInfo;

/**
 * 契约接口
 */
public interface AttentionView extends PagedListView<ShopInfo> {
}
