/*
 * Handles a boolean collect-state response for the periodic goods detail page. The collectId
 * captured at construction is passed on, with true, only when the server returns true. Errors are
 * logged as in the other Period callbacks.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodGoodsDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class PeriodCollectStateCallback extends ResponseCallback2<Boolean> {
    public final PeriodGoodsDetailPresenter presenter;
    /**
     * Captured when the request is made; the response body carries only a Boolean.
     */
    public final String collectId;

    public PeriodCollectStateCallback(PeriodGoodsDetailPresenter presenter, String collectId) {
        this.presenter = presenter;
        this.collectId = collectId;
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
    public void onSuccessResponse(Boolean data) {
        // Only true updates the page; false changes nothing, and a null result would throw when
        // unboxed.
        if (data) {
            PeriodGoodsDetailActivity activity = (PeriodGoodsDetailActivity) presenter.view;
            activity.updateCollectState(true, collectId);
        }
    }
}
