/*
 * Passes a collect request's string result to the periodic goods detail page as
 * updateCollectState(false, data). Errors are logged through handleErrorCode or parseError, using
 * the activity field of the presenter's view cast to BaseActivity.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodGoodsDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class PeriodCollectCallback extends ResponseCallback2<String> {
    public final PeriodGoodsDetailPresenter presenter;

    public PeriodCollectCallback(PeriodGoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorCode(((BaseActivity) presenter.view).activity, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(((BaseActivity) presenter.view).activity, e));
    }

    @Override
    public void onSuccessResponse(String data) {
        PeriodGoodsDetailActivity activity = (PeriodGoodsDetailActivity) presenter.view;
        // false is passed together with the returned string; the activity decides what the pair
        // means.
        activity.updateCollectState(false, data);
    }
}
