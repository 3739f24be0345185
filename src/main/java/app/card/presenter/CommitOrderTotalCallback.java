/*
 * On success, passes the returned OrderTimeout to navigateToPay on the order confirmation
 * activity. Server errors and network failures are converted into view messages by ApiClient, and
 * the resulting text is written to the debug log.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.entity.EntityCommitOrderActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.OrderTimeout;

public class CommitOrderTotalCallback extends ResponseCallback2<OrderTimeout> {
    private final CommitOrderPresenter2 presenter;

    public CommitOrderTotalCallback(CommitOrderPresenter2 presenter) {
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
    public void onSuccessResponse(OrderTimeout timeout) {
        ((EntityCommitOrderActivity)presenter.activity).navigateToPay(timeout);
    }
}
