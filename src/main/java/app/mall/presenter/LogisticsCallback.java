/*
 * Receives the logistics model for a LogisticsActivity and then, whatever the outcome, asks the
 * activity's presenter to load logistics for the activity's secondaryId. On success the model is
 * stored on the activity before that call, so it is already set when the load starts; on either
 * kind of error the message is logged and the stored model is left unchanged.
 */
package app.mall.presenter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.AddressBean;
import com.zendenor.pelvoto.mcs.my.order.LogisticsActivity;

public class LogisticsCallback extends ResponseCallback2<AddressBean> {
    public final LogisticsPresenter presenter;

    public LogisticsCallback(LogisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int error, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, error, msg));
        // Even after a failed request the follow-up load still runs.
        LogisticsActivity activity = (LogisticsActivity) presenter.view;
        ((LogisticsPresenter) activity.presenter).loadLogistics(activity.secondaryId);
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        LogisticsActivity activity = (LogisticsActivity) presenter.view;
        ((LogisticsPresenter) activity.presenter).loadLogistics(activity.secondaryId);
    }

    @Override
    public void onSuccessResponse(AddressBean result) {
        LogisticsActivity activity = (LogisticsActivity) presenter.view;
        activity.logisticsModel = result;
        ((LogisticsPresenter) activity.presenter).loadLogistics(activity.secondaryId);
    }
}
