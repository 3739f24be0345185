/*
 * Handles the reply to a receive request on the wish detail screen. Every outcome dismisses the
 * progress dialog. On success the Boolean is not inspected. The activity shows a toast,
 * FavourStateManager is told to update, and the screen reloads.
 */
package app.favour.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.favour.ui.FavourStateManager;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class WishReceiveCallback extends ResponseCallback2<Boolean> {
    /**
     * Its view must be a WishDetailActivity, since it is cast both to BaseActivity and to that
     * activity.
     */
    public final WishDetailPresenter presenter;

    public WishReceiveCallback(WishDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMsg) {
        String result = ApiClient.handleErrorForView(presenter.view, code, errorMsg);
        DebugLog.error(result);
        DialogHelper.dismissProgress();
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        String result = ApiClient.parseErrorForView(presenter.view, ex);
        DebugLog.error(result);
        DialogHelper.dismissProgress();
    }

    @Override
    public void onSuccessResponse(Boolean aBoolean) {
        BaseActivity activity = (BaseActivity) presenter.view;
        CommonUtils.showToast(activity, "领取成功，请关注物流信息");
        // The shared state is updated before the screen reloads.
        FavourStateManager.getInstance().update();
        ((WishDetailActivity) presenter.view).onReload();
        // Progress is dismissed last, after the reload has been started.
        DialogHelper.dismissProgress();
    }
}
