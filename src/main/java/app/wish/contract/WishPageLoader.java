/*
 * Inherits PagingConfig only and adds no members.
 */
package app.wish.contract;

import app.common.PagingConfig;

public interface WishPageLoader extends PagingConfig {
}
