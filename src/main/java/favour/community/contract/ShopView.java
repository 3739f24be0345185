package favour.community.contract;

import app.common.PagedListView;
import app.order.model.ShopPost;

/**
 * 契约接口
 */
public interface ShopView extends PagedListView<ShopPost> {
}
