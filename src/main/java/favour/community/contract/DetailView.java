package favour.community.contract;

import app.common.ViewContract;

/**
 * 契约接口
 */
public interface DetailView extends ViewContract {
}
