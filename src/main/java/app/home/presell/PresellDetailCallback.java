/*
 * Handles the presale activity detail for PresellElectronicActivity. A null reply or a failure
 * shows the retry state, and a status other than 1 shows the empty layout. Otherwise it stores the
 * detail, fills the banner, labels and background, requests the goods list, and sets the
 * subscribed state. It then uses is_exit and type to show the ended state or start a countdown.
 * The goods request happens before the is_exit and type checks, so it is made for ended activities
 * too.
 */
package app.home.presell;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ActivityApi;
import app.activity.ResponseCallback2;
import app.order.model.ActivityInfo;
import app.network.ApiClient;

import java.util.List;

public class PresellDetailCallback extends ResponseCallback2<ActivityInfo> {
    public final PresellPresenter presenter;
    public final String activityId;

    public PresellDetailCallback(PresellPresenter presenter, String activityId) {
        this.presenter = presenter;
        this.activityId = activityId;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errCode, errMsg));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
        ((BaseActivity) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(ActivityInfo activityInfo) {
        if (activityInfo == null) {
            ((BaseActivity) presenter.view).setLoadErrorRetry();
            return;
        }

        // Stored before the status check, so the presenter holds the detail even when the empty
        // layout is shown. PresellGoodsCallback later reads is_exit from it.
        presenter.activityDetail = activityInfo;
        // For any status other than 1, this path ends the refresh, hides the container and shows
        // emptyLayout with the font applied to expectTv. No goods request or countdown follows.
        if (activityInfo.getStatus() != 1) {
            ((BaseActivity) presenter.view).finishRefresh();
            PresellElectronicActivity emptyActivity = (PresellElectronicActivity) presenter.view;
            emptyActivity.container.setVisibility(View.GONE);
            emptyActivity.emptyLayout.setVisibility(View.VISIBLE);
            CommonUtils.applyFont(emptyActivity, emptyActivity.expectTv);
            return;
        }

        // 基本数据
        PresellElectronicActivity activity = (PresellElectronicActivity) presenter.view;
        ActivityInfo detail = presenter.activityDetail;
        if (detail != null) {
            activity.detail = detail;
            // A flag of 1 shows its label. Any other value uses INVISIBLE, which keeps the label's
            // space in the layout.
            activity.activityDetailTv.setVisibility(detail.getText_status() == 1 ? View.VISIBLE : View.INVISIBLE);
            activity.activityResultTv.setVisibility(activity.detail.getResult_status() == 1 ? View.VISIBLE : View.INVISIBLE);
            List<String> images = detail.getImages();
            if (CommonUtils.isNotEmpty(images)) {
                // A single image turns off looping and passes 0 for both indicator drawables. Two
                // or more images loop with the selected and unselected shapes. An empty or null
                // list leaves the banner untouched.
                if (images.size() == 1) {
                    activity.banner.setCanLoop(false);
                    activity.banner.setPageIndicator(new int[]{0, 0});
                } else {
                    activity.banner.setCanLoop(true);
                    activity.banner.setPageIndicator(new int[]{R.drawable.shape_radius_16_corner1_selected, R.drawable.shape_radius_16_corner1});
                }
                activity.banner.setPages(activity.viewFactory, images);
            }
            // Begins with the home_text_white resource colour. If Color.parseColor rejects the
            // background string, the exception is swallowed and this default is kept.
            int color = ContextCompat.getColor(activity, R.color.home_text_white);
            try {
                color = Color.parseColor(detail.getBackground());
            } catch (Exception e) {
                // 解析失败时使用默认颜色
            }
            activity.container.setBackgroundColor(color);
        }

        // 活动数据
        if (presenter.activityDetail != null) {
            PresellGoodsCallback goodsCallback = new PresellGoodsCallback(presenter);
            // PresellGoodsCallback ends the refresh on this path once the list arrives.
            ActivityApi.getInstance().getGoodsList(activityId, goodsCallback);
        }

        // 已经点击了预告
        boolean isSubscribe = presenter.activityDetail.getSubscribe_message() == 1;
        ((PresellElectronicActivity) presenter.view).setSubscribed(isSubscribe);

        // 倒计时
        int isExit = presenter.activityDetail.getIs_exit();
        // is_exit 3 ends the refresh and shows the ended state. This check runs before the type
        // check.
        if (isExit == 3) {
            ((BaseActivity) presenter.view).finishRefresh();
            ((PresellElectronicActivity) presenter.view).showEnded();
            return;
        }
        // Only type 7 goes on to the countdown. Any other type shows a toast and returns without
        // calling finishRefresh here.
        if (presenter.activityDetail.getType() != 7) {
            CommonUtils.showToast((BaseActivity) presenter.view, "活动类型错误");
            return;
        }

        if (isExit == 1) {
            // The remaining time is the server timestamp minus the current epoch seconds, so an
            // end_date 1000 seconds from now starts the countdown at 1000. is_exit 1 counts to the
            // end date and 2 to the start date; other values start no countdown.
            long endDate = presenter.activityDetail.getEnd_date() - (System.currentTimeMillis() / 1000);
            ((PresellElectronicActivity) presenter.view).startCountdown(endDate);
        } else if (isExit == 2) {
            long startDate = presenter.activityDetail.getStart_date() - (System.currentTimeMillis() / 1000);
            ((PresellElectronicActivity) presenter.view).startCountdown(startDate);
        }
    }
}
