/*
 * Paging configuration type for coupon lists that adds nothing to PagingConfig.
 */
package app.coupon;

import app.common.PagingConfig;

public interface CouponPagingConfig extends PagingConfig {
}
