/*
 * Adds nothing to PagingConfig; it only inherits that contract.
 */
package app.wish.contract;

import app.common.PagingConfig;

public interface WishDataSource extends PagingConfig {
}
