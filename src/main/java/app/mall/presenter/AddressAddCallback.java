/*
 * Handles the reply to an address-add request for the screen held by an AddressDeletePresenter.
 * Server and network failures go through ApiClient's view error handling and are logged. Success
 * shows a toast and closes the edit activity with a result.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.address.AddressEditActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class AddressAddCallback extends ResponseCallback2<Boolean> {
    public final AddressDeletePresenter presenter;

    public AddressAddCallback(AddressDeletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, e));
    }

    @Override
    public void onSuccessResponse(Boolean success) {
        // The presenter's view must be an AddressEditActivity here, or this cast throws.
        AddressEditActivity activity = (AddressEditActivity) this.presenter.view;
        CommonUtils.showToast(activity, "添加成功");
        activity.finishWithResult();
    }
}
