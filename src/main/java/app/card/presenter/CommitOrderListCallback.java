/*
 * Receives the CommitItem list for the order confirmation screen and stores it as the activity's
 * coupons. When the screen's adapter exists, the list size goes to it as the coupon count. Errors
 * go through ApiClient with the presenter's view, and the returned text is logged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.shoppingcart.CommitOrderActivity;
import com.zendenor.pelvoto.mcs.card.shoppingcart.CommitOrderAdapter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.CommitItem;

import java.util.List;

public class CommitOrderListCallback extends ResponseCallback2<List<CommitItem>> {
    public final CommitOrderPresenter presenter;

    public CommitOrderListCallback(CommitOrderPresenter commitOrderPresenter) {
        this.presenter = commitOrderPresenter;
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, apiException));
    }

    @Override // app.activity.ResponseCallback2
    public void onSuccessResponse(List<CommitItem> list) {
        CommitOrderActivity commitOrderActivity = (CommitOrderActivity) this.presenter.view;
        // The list is stored even when null, before the checks below, so coupons reflects the
        // latest successful reply.
        commitOrderActivity.coupons = list;
        CommitOrderAdapter commitOrderAdapter = commitOrderActivity.adapter;
        // With no adapter yet there is nothing to update; a null list leaves the old count in
        // place.
        if (commitOrderAdapter == null || list == null) {
            return;
        }
        commitOrderAdapter.showCouponCount(list.size());
    }
}
