/*
 * Handles the reply to a wish delete request made for a WishDetailPresenter. Errors are passed to
 * ApiClient with the presenter's view and then logged. A true result shows a toast, posts an event
 * and closes the detail screen.
 */
package app.favour.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import org.greenrobot.eventbus.EventBus;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.MessageEvent;

public class WishDeleteCallback extends ResponseCallback2<Boolean> {
    /**
     * Its view is cast to WishDetailActivity on success, so the view must be that activity.
     */
    public final WishDetailPresenter presenter;

    public WishDeleteCallback(WishDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMsg) {
        String result = ApiClient.handleErrorForView(presenter.view, code, errorMsg);
        DebugLog.error(result);
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        String result = ApiClient.parseErrorForView(presenter.view, ex);
        DebugLog.error(result);
    }

    @Override
    public void onSuccessResponse(Boolean aBoolean) {
        // A false result does nothing: no toast, no event, and the screen stays open.
        if (aBoolean) {
            BaseActivity activity = (WishDetailActivity) presenter.view;
            CommonUtils.showToast(activity, "删除成功");
            // Posts MessageEvent code 7 on the default EventBus for any subscribers, before the
            // activity is finished.
            EventBus.getDefault().post(new MessageEvent(7));
            activity.finish();
        }
    }
}
