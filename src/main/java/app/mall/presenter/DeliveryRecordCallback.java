/*
 * Fills the period delivery record screen from a list of cycle orders, reached through
 * HomePresenter's view. Every success first ends the refresh. An empty or missing list only hides
 * the loading state. A non-empty list gets a new vertical LinearLayoutManager and a new
 * DeliveryRecordAdapter on the activity's RecyclerView. Both error paths build a message from the
 * BaseActivity's activity, log it and switch the screen to its retry state.
 */
package app.mall.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.period_order.DeliveryRecordAdapter;
import com.zendenor.pelvoto.mcs.my.period_order.PeriodDeliveryRecordActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.order.model.CycleOrder2;
import app.network.ApiClient;

import java.util.List;

public class DeliveryRecordCallback extends ResponseCallback2<List<CycleOrder2>> {
    public final HomePresenter presenter;

    public DeliveryRecordCallback(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        String tip = ApiClient.parseError(((BaseActivity)presenter.view).activity, apiException);
        DebugLog.error(tip);
        ((BaseActivity)presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(List<CycleOrder2> data) {
        ((BaseActivity)presenter.view).finishRefresh();
        if (CommonUtils.isEmpty(data)) {
            ((BaseActivity)presenter.view).hideLoading();
        } else {
            PeriodDeliveryRecordActivity activity = (PeriodDeliveryRecordActivity) presenter.view;
            if (!CommonUtils.isEmpty(data)) {
                // The layout manager and adapter are created anew on each success, so a refresh
                // replaces the whole list instead of appending to it.
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                activity.recyclerView.setLayoutManager(manager);
                DeliveryRecordAdapter adapter = new DeliveryRecordAdapter(activity, data);
                activity.recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        String tip = ApiClient.handleErrorCode(((BaseActivity)presenter.view).activity, code, errorMessage);
        DebugLog.error(tip);
        ((BaseActivity)presenter.view).setLoadErrorRetry();
    }
}
