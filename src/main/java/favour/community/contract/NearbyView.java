package favour.community.contract;

import app.common.PagedListView;
import app.order.model.NearbyItem;

/**
 * 契约接口
 */
public interface NearbyView extends PagedListView<NearbyItem> {
}
