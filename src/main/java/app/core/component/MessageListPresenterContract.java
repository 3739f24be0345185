/*
 * Presenter contract for the message list that adds nothing to PagingConfig's paging queries.
 */
package app.core.component;

import app.common.PagingConfig;

public interface MessageListPresenterContract extends PagingConfig {
}
