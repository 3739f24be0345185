/*
 * Passes a LogisticsInfo2 reply straight to ZcLogisticsActivity.showLogistics, reaching the
 * activity by casting the view held by LogisticsPresenter2. The body is not checked here, so null
 * is handed on as it is. Server and network errors only go through ApiClient with that view and
 * are logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.zc.ZcLogisticsActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.LogisticsInfo2;

public class LogisticsCallback2 extends ResponseCallback2<LogisticsInfo2> {

    public final LogisticsPresenter2 presenter;

    public LogisticsCallback2(LogisticsPresenter2 presenter) {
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
    public void onSuccessResponse(LogisticsInfo2 logisticsInfo) {
        ZcLogisticsActivity view = (ZcLogisticsActivity) presenter.view;
        view.showLogistics(logisticsInfo);
    }
}
