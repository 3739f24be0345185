/*
 * Delivers the OrderTimeout returned by an order submission to
 * ElectronicCommitOrderActivity.showOrderResult. Failures are formatted by ApiClient against the
 * presenter's view and logged only, leaving the screen unchanged.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicCommitOrderActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.OrderTimeout;

public class ElectronicCommitOrderSubmitCallback extends ResponseCallback2<OrderTimeout> {

    public final ElectronicCommitPresenter presenter;

    public ElectronicCommitOrderSubmitCallback(ElectronicCommitPresenter presenter) {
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

    /**
     * A successful body is rendered exactly as a load or refresh result would be.
     */
    @Override
    public void onSuccessResponse(OrderTimeout body) {
        ((ElectronicCommitOrderActivity) this.presenter.view).showOrderResult(body);
    }
}
