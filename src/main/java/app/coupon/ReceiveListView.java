/*
 * Paged list view contract for CouponInfo items.
 */
package app.coupon;

import app.common.PagedListView;
import app.order.model.CouponInfo;

public interface ReceiveListView extends PagedListView<CouponInfo> {
}
