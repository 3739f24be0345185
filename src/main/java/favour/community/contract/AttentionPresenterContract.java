package favour.community.contract;

import app.common.PagingConfig;

/**
 * 契约接口
 */
public interface AttentionPresenterContract extends PagingConfig {
}
