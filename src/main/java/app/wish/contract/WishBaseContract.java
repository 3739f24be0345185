/*
 * Interface with no own members; everything comes from PagingConfig.
 */
package app.wish.contract;

import app.common.PagingConfig;

public interface WishBaseContract extends PagingConfig {
}
