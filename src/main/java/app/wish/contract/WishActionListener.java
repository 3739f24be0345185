/*
 * Marker interface that only inherits PagingConfig, adding no members.
 */
package app.wish.contract;

import app.common.PagingConfig;

public interface WishActionListener extends PagingConfig {
}
