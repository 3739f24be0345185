package favour.community.contract;

import app.common.PagedListView;
import app.order.model.FlagHolder;

/**
 * 契约接口
 */
public interface FlagView extends PagedListView<FlagHolder> {
}
