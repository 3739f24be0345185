/*
 * Delivers an AddressList reply to ZcCommitOrderActivity.showAddresses, reaching the activity by
 * casting the CommitOrderPresenter's view. On server or network errors the error only goes through
 * ApiClient with that view and is logged. This callback does not touch the address list in that
 * case.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.zc.ZcCommitOrderActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.AddressList;

public class CommitOrderCallback extends ResponseCallback2<AddressList> {

    public final CommitOrderPresenter presenter;

    public CommitOrderCallback(CommitOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
    }

    @Override
    public void onSuccessResponse(AddressList addressList) {
        ZcCommitOrderActivity view = (ZcCommitOrderActivity) presenter.view;
        view.showAddresses(addressList);
    }
}
