/*
 * Another PagingConfig subtype that declares no members of its own.
 */
package app.coupon;

import app.common.PagingConfig;

public interface CouponPagingInfo extends PagingConfig {

}
