package favour.community.contract;

import app.common.PagedListView;
import app.order.model.ShopItem;

/**
 * 契约接口
 */
public interface ShopView extends PagedListView<ShopItem> {
}
