package favour.community.contract;

import app.common.PagingConfig;

/**
 * 契约接口
 */
public interface AllPresenterContract extends PagingConfig {
}
