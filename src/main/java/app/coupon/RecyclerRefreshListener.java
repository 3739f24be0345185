/*
 * Forwards the refresh layout's load-up event to refresh() on its target. The target must actually
 * be a CouponHomePresenter, or the cast throws ClassCastException.
 */
package app.coupon;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;

import app.coupon.presenter.CouponHomePresenter;

public final class RecyclerRefreshListener implements RefreshLayoutForRecycleView.OnPagingLoadUpListener {
    public final ReceivePagingConfig target;

    public RecyclerRefreshListener(ReceivePagingConfig target) {
        this.target = target;
    }

    @Override
    public final void onLoadUp() {
        ((CouponHomePresenter) target).refresh();
    }
}
