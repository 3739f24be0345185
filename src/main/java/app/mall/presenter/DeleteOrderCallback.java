/*
 * Handles the reply to deleting an order from the order detail screen. Errors are passed with the
 * OrderDetailPresenter's view to ApiClient and logged. A true result shows a toast, closes
 * OrderDetailActivity, and passes event code 3 and the default EventBus to EventPoster.post.
 */
package app.mall.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.order.OrderDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.helper.EventPoster;
import org.greenrobot.eventbus.EventBus;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class DeleteOrderCallback extends ResponseCallback2<Boolean> {

    public final OrderDetailPresenter presenter;

    public DeleteOrderCallback(OrderDetailPresenter presenter) {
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
    public void onSuccessResponse(Boolean result) {
        if (result) {
            BaseActivity view = (BaseActivity) presenter.view;
            // A null view ends the callback here with a NullPointerException. Neither the toast
            // nor the event runs.
            if(view==null) throw null;
            CommonUtils.showToast(view, "订单删除成功");
            ((OrderDetailActivity) presenter.view).finish();
            // finish() only schedules the activity's close, so this post still runs within the
            // same call.
            EventPoster.post(3, EventBus.getDefault());
        }
    }
}
