/*
 * Paged list view contract specialized to Coupon items; it adds no methods.
 */
package app.coupon;

import app.common.PagedListView;
import app.order.model.Coupon;

public interface CouponItemListView extends PagedListView<Coupon> {
}
