/*
 * Handles the result of deleting an order from the order list. A true result shows a confirmation
 * toast in the fragment's context and posts event code 3 on the default EventBus. False does
 * nothing, and both error paths only build and log a message. The presenter's view must be a
 * BaseFragment.
 */
package app.mall.presenter;

import app.dialog.DebugLog;
import app.ui.BaseFragment;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.network.ApiClient;
import app.helper.EventPoster;
import org.greenrobot.eventbus.EventBus;

public class DeleteOrderCallback2 extends ResponseCallback2<Boolean> {
    public final OrderListPresenter presenter;

    public DeleteOrderCallback2(OrderListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        String tip = ApiClient.handleErrorForView(presenter.view, code, errorMessage);
        DebugLog.error(tip);
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        String tip = ApiClient.parseErrorForView(presenter.view, apiException);
        DebugLog.error(tip);
    }

    @Override
    public void onSuccessResponse(Boolean data) {
        if (data) {
            CommonUtils.showToast(((BaseFragment) presenter.view).context, "订单删除成功");
            EventPoster.postEvent(3, EventBus.getDefault());
        }
    }
}
