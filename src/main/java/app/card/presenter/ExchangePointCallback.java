/*
 * Checks whether the user's usable points cover the cost of an exchange before committing it. The
 * constructor captures the point cost and the activity, goods and spec ids. On success, the
 * fetched UserStats is compared with that cost. EntityDetailPresenter.requestCommit runs with the
 * captured ids only after the user confirms in a dialog. Errors go through ApiClient's error-code
 * handlers and are logged.
 */
package app.card.presenter;

import android.content.DialogInterface;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.UserStats;

public class ExchangePointCallback extends ResponseCallback2<UserStats> {
    private final EntityDetailPresenter presenter;
    private final int needPoint;
    private final String activityId;
    private final String goodsId;
    private final String specId;

    public ExchangePointCallback(EntityDetailPresenter presenter,
                          int needPoint, String activityId, String goodsId, String specId) {
        this.presenter=presenter;
        this.needPoint = needPoint;
        this.activityId = activityId;
        this.goodsId = goodsId;
        this.specId = specId;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorCode(((BaseActivity) presenter.view).activity,  code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseError(((BaseActivity) presenter.view).activity, exception));
    }

    @Override
    public void onSuccessResponse(UserStats stats) {
        // A null stats response shows a toast and stops, so no dialog or commit happens.
        if (null == stats) {
            CommonUtils.showToast((BaseActivity) presenter.view, "未获取到积分信息");
            return;
        }
        final int userPoint = stats.getUse_integral();
        // Only a strictly smaller balance fails. With needPoint 100, a balance of 99 shows the
        // not-enough toast, while exactly 100 opens the confirmation dialog.
        if (userPoint < needPoint) {
            CommonUtils.toastPointNotEnough((EntityDetailActivity) presenter.view);
        } else {
            final String content = String.format(
                    "确定要用%s积分获取该商品的购买资格吗", needPoint);
            DialogHelper.createWithTheme(((BaseActivity) presenter.view).activity,
                    R.style.HomeDialog)
                    .buildConfirmDialog("提示", content, (dialog2, which) -> {
                // Only the positive button commits; any other button does nothing in this handler.
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    EntityDetailPresenter.requestCommit(presenter, activityId, goodsId, specId);
                }
            }).show(true);
        }
    }
}
