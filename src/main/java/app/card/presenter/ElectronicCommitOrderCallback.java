/*
 * Handles the coupon list response for the electronic order confirmation screen and reaches the
 * activity through the presenter's view, which must be an ElectronicCommitOrderActivity. Errors
 * are formatted by ApiClient against that view and logged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicCommitOrderActivity;
import com.zendenor.pelvoto.mcs.card.electronic.ElectronicCommitOrderAdapter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.CommitItem;

import java.util.List;

/**
 * Stores the coupons on the activity and shows how many are usable in the adapter footer.
 */
public class ElectronicCommitOrderCallback extends ResponseCallback2<List<CommitItem>> {

    public final ElectronicCommitPresenter presenter;

    public ElectronicCommitOrderCallback(ElectronicCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, e));
    }

    @Override
    public void onSuccessResponse(List<CommitItem> items) {
        ElectronicCommitOrderActivity view = ((ElectronicCommitOrderActivity) this.presenter.view);
        // The list is stored even when it is null, so a null body replaces any earlier coupon list
        // on the activity.
        view.couponList = items;
        ElectronicCommitOrderAdapter adapter = view.adapter;
        // The footer count changes only once the adapter exists and the list is non-null; an empty
        // list shows 0.
        if (adapter != null && items != null) {
            adapter.showCouponCount(items.size());
        }
    }
}
