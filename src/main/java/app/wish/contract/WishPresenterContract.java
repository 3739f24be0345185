/*
 * Implemented by WishPresenterImpl; it adds nothing beyond its inherited PagingConfig members.
 */
package app.wish.contract;

import app.common.PagingConfig;

public interface WishPresenterContract extends PagingConfig {
}
