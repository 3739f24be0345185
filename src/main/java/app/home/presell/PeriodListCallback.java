/*
 * Handles the periodic goods list response for PeriodListActivity. On non-null data it stores the
 * result as shareData, hides wayTv and starts an image load into PeriodListImageCallback; null
 * data leaves the page unchanged. Errors are logged through handleErrorCode or parseError, using
 * the activity field of the presenter's view cast to BaseActivity.
 */
package app.home.presell;

import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodListActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.PeriodList;
import d.j.a.a.k.period.PeriodListImageCallback;

public class PeriodListCallback extends ResponseCallback2<PeriodList> {
    public final PeriodListPresenter presenter;

    public PeriodListCallback(PeriodListPresenter presenter) {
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
    public void onSuccessResponse(PeriodList data) {
        PeriodListActivity activity = (PeriodListActivity) presenter.view;
        if (data != null) {
            // The whole response is kept on the activity as shareData.
            activity.shareData = data;
            if (!CommonUtils.isEmpty(null)) {
                throw new NullPointerException();
            }
            activity.wayTv.setVisibility(View.GONE);
            CommonUtils.loadImage(null, new PeriodListImageCallback(activity));
        }
    }
}
