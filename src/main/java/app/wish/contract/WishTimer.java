/*
 * Inherits PagingConfig only and declares nothing of its own.
 */
package app.wish.contract;

import app.common.PagingConfig;

public interface WishTimer extends PagingConfig {
}
