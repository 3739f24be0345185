/*
 * Stores the fetched coupon items on the order confirmation activity and updates the adapter's
 * coupon count to match. Server errors and network failures are turned into view messages by
 * ApiClient and logged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.entity.EntityCommitOrderActivity;
import com.zendenor.pelvoto.mcs.card.entity.EntityCommitOrderAdapter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.CommitItem;

import java.util.List;

public class CommitOrderItemsCallback extends ResponseCallback2<List<CommitItem>> {
    private final CommitOrderPresenter2 presenter;

    public CommitOrderItemsCallback(CommitOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.activity, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.activity, exception));
    }

    @Override
    public void onSuccessResponse(List<CommitItem> list) {
        EntityCommitOrderActivity activity = (EntityCommitOrderActivity) presenter.activity;
        // The list is assigned even when null, so a null response clears any coupon list held from
        // an earlier call.
        activity.couponList = list;
        final EntityCommitOrderAdapter adapter = activity.adapter;
        // The count update is skipped when the adapter has not been created yet or the list is
        // null; an empty list sets the count to 0.
        if (adapter != null) {
            if (list != null) {
                adapter.updateCouponCount(list.size());
            }
        }
    }
}
