/*
 * Handles the result of an order-cancel request for an OrderListPresenter. Failures are turned
 * into view messages by ApiClient and then logged. A true result shows a success toast and posts
 * event code 3 on the default EventBus so other listeners can react.
 */
package app.mall.presenter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import org.greenrobot.eventbus.EventBus;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.helper.EventPoster;
import app.ui.BaseFragment;

/**
 * 取消订单的回调
 */
public class OrderCancelCallback extends ResponseCallback2<Boolean> {
    public final OrderListPresenter presenter;


    public OrderCancelCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
    }

    @Override
    public void onSuccessResponse(Boolean data) {
        // A false result shows no toast and posts no event.
        if (data) {
            CommonUtils.showToast(((BaseFragment) presenter.view).context, "取消成功");
            EventPoster.post(3, EventBus.getDefault());
        }
    }
}
