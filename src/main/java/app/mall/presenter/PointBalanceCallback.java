/*
 * Shows the user's usable points on the point mall screen from the statistics reply. A null reply
 * leaves the current text, and failures are only converted to a message and logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.point.PointMallActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.UserStats;

public class PointBalanceCallback extends ResponseCallback2<UserStats> {
    public final PointMallPresenter presenter;

    public PointBalanceCallback(PointMallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(UserStats response) {
        PointMallActivity activity = ((PointMallActivity) presenter.view);
        if (response != null) {
            // Only getUse_integral is read from the reply here; the other statistics are not used.
            activity.pointTv.setText(String.valueOf(response.getUse_integral()));
        }
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
    }

    @Override
    public void onErrorResponse(int code, String error) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, error));
    }
}
