/*
 * Handles the score lookup that comes before spending points on a presale purchase qualification.
 * On success it compares the user's integral with needPoint. Too few points shows the not-enough
 * toast; otherwise a confirm dialog opens, and its positive button calls
 * PresellPresenter.requestSubscribe with the stored activity, goods and spec IDs. Failures go
 * through ApiClient's activity-based handlers, which take the activity from the view.
 */
package app.home.presell;

import android.content.DialogInterface;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;

import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.order.model.UserProfile;
import app.network.ApiClient;

public class PresellExchangeCallback extends ResponseCallback2<UserProfile> {
    public final PresellPresenter presenter;
    /**
     * The point cost shown in the dialog and checked against the user's integral.
     */
    public final int needPoint;
    public final String activityId;
    public final String goodsId;
    public final String specId;

    public PresellExchangeCallback(PresellPresenter presenter, int needPoint, String activityId, String goodsId, String specId) {
        this.presenter = presenter;
        this.needPoint = needPoint;
        this.activityId = activityId;
        this.goodsId = goodsId;
        this.specId = specId;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorCode(((BaseActivity) presenter.view).activity, errCode, errMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseError(((BaseActivity) presenter.view).activity, exception));
    }

    @Override
    public void onSuccessResponse(UserProfile record) {
        // A null profile and a null score block give the same toast and stop there, with no
        // dialog.
        if (record == null) {
            CommonUtils.showToast((BaseActivity) presenter.view, "未获取到积分信息");
            return;
        }

        UserProfile.UserScore scoreInfo = record.getSet();
        if (scoreInfo == null) {
            CommonUtils.showToast((BaseActivity) presenter.view, "未获取到积分信息");
            return;
        }

        // Equal values pass. With needPoint 50, an integral of 50 opens the dialog and 49 shows
        // the toast.
        if (scoreInfo.getIntegral() < needPoint) {
            CommonUtils.toastPointNotEnough((PresellElectronicActivity) presenter.view);
        } else {
            String message = String.format("确定要用%s积分获取该商品的购买资格吗", needPoint);
            DialogHelper.createWithTheme(
                    ((BaseActivity) presenter.view).activity,
                    R.style.HomeDialog
            ).buildConfirmDialog("提示", message, (ignored, position) -> {
                // Only the positive button sends the subscribe request; any other button does
                // nothing here.
                if (position == DialogInterface.BUTTON_POSITIVE) {
                    PresellPresenter.requestSubscribe(presenter, activityId, goodsId, specId);
                }
            }).show(true);
        }
    }
}
