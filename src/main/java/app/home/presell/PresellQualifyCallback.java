/*
 * Handles the reply to a purchase-qualification request for PresellElectronicActivity. Every
 * outcome ends in onReload, so the screen reloads after failures as well as after success.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.network.ApiClient;

public class PresellQualifyCallback extends ResponseCallback2<Boolean> {
    public final PresellPresenter presenter;

    public PresellQualifyCallback(PresellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errCode, errMsg));
        ((PresellElectronicActivity) presenter.view).onReload();
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
        ((PresellElectronicActivity) presenter.view).onReload();
    }

    @Override
    public void onSuccessResponse(Boolean record) {
        // The Boolean is unboxed here, so a null reply throws before onReload is reached. False
        // skips the toast but still reloads.
        if (record) {
            CommonUtils.showToast((BaseActivity) presenter.view, "获取购买资格成功");
        }

        ((PresellElectronicActivity) presenter.view).onReload();
    }
}
