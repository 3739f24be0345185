/*
 * Handles the purchase-qualification check for the entity detail screen. Each outcome, whether
 * server error, network failure or success, ends with EntityDetailActivity.onReload, so the screen
 * refreshes whether or not qualification was granted. Errors are also formatted against the view
 * and logged first.
 */
package app.card.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class PurchaseQualificationCallback extends ResponseCallback2<Boolean> {
    public final EntityDetailPresenter presenter;

    public PurchaseQualificationCallback(EntityDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
        ((EntityDetailActivity) presenter.view).onReload();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        ((EntityDetailActivity) presenter.view).onReload();
    }

    @Override
    public void onSuccessResponse(Boolean result) {
        // Only a true result shows the toast before the reload; a false result reloads without a
        // message.
        if (result) {
            CommonUtils.showToast((BaseActivity) presenter.view, "获取购买资格成功");
        }
        ((EntityDetailActivity) presenter.view).onReload();
    }
}
