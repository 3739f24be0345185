/*
 * PagingConfig subtype used as the target type of RecyclerRefreshListener.
 */
package app.coupon;

import app.common.PagingConfig;

public interface ReceivePagingConfig extends PagingConfig {

}
