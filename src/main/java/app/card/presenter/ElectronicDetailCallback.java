/*
 * Applies an ActivityInfo reply to the electronic card goods selection screen. It stores the info
 * on the activity and asks the model for the activity's goods list with an
 * ElectronicGoodsListCallback. It then sets the banner image, background color, title and which
 * bottom layouts show. Type 4 takes its own path: it shows the ended state, or, depending on the
 * start time, shows the buy layout and starts a one-second timer, or shows the start time. Errors
 * go through ApiClient and the returned text is logged.
 */
package app.card.presenter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.card.electronic.ElectronicSelectGoodsActivity;

import app.activity.ActivityApi;
import app.activity.ResponseCallback2;
import app.dialog.DateUtils;
import app.dialog.DebugLog;
import app.handler.adapter.ActivityRefreshTask;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityInfo;

import java.util.Timer;

public class ElectronicDetailCallback extends ResponseCallback2<ActivityInfo> {
    public final ElectronicSelectGoodsPresenter presenter;

    public ElectronicDetailCallback(ElectronicSelectGoodsPresenter electronicSelectGoodsPresenter) {
        this.presenter = electronicSelectGoodsPresenter;
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, apiException));
    }

    @Override // app.activity.ResponseCallback2
    public void onSuccessResponse(final ActivityInfo activityInfo) {
        final ElectronicSelectGoodsActivity electronicSelectGoodsActivity = (ElectronicSelectGoodsActivity) this.presenter.view;
        if (electronicSelectGoodsActivity == null) {
            throw null;
        }
        // A null reply leaves the screen untouched and requests no goods list.
        if (activityInfo == null) {
            return;
        }
        // Stored before the goods list request because ElectronicGoodsListCallback returns early
        // while activityInfo is null, and it reads the type when building its adapter.
        electronicSelectGoodsActivity.activityInfo = activityInfo;
        ElectronicSelectGoodsPresenter electronicSelectGoodsPresenter = (ElectronicSelectGoodsPresenter) electronicSelectGoodsActivity.presenter;
        ((ActivityApi) electronicSelectGoodsPresenter.model).getGoodsList(electronicSelectGoodsActivity.goodsId, new ElectronicGoodsListCallback(electronicSelectGoodsPresenter));
        // Each flag makes its text view visible only when it equals 1; any other value hides the
        // view but keeps its space.
        electronicSelectGoodsActivity.activityDetailTv.setVisibility(electronicSelectGoodsActivity.activityInfo.getText_status() == 1 ? View.VISIBLE : View.INVISIBLE);
        electronicSelectGoodsActivity.activityResultTv.setVisibility(electronicSelectGoodsActivity.activityInfo.getResult_status() == 1 ? View.VISIBLE : View.INVISIBLE);
        CommonUtils.loadImage(electronicSelectGoodsActivity, activityInfo.getImage(), electronicSelectGoodsActivity.topBgIv, R.mipmap.img_banner);
        // Transparent is the fallback. A missing or malformed background string makes parseColor
        // throw, and the catch keeps the fallback.
        int colorInt = ContextCompat.getColor(electronicSelectGoodsActivity, R.color.colorTransparent);
        try {
            colorInt = Color.parseColor(activityInfo.getBackground());
        } catch (Exception unused) {
        }
        electronicSelectGoodsActivity.container.setBackgroundColor(colorInt);
        if (electronicSelectGoodsActivity.activityInfo.getType() == 4) {
            electronicSelectGoodsActivity.setTitle("定制卡制作");
            // Shows the seckill layout and sets the bottom layout's top margin to 14 dp, converted
            // to pixels for the screen density.
            electronicSelectGoodsActivity.seckillLayout.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) electronicSelectGoodsActivity.bottomLayout.getLayoutParams()).topMargin = CommonUtils.dp2px(electronicSelectGoodsActivity, 14.0f);
            if (ElectronicSelectGoodsActivity.isActivityEnded(electronicSelectGoodsActivity.activityInfo)) {
                electronicSelectGoodsActivity.bottomLayout.setVisibility(View.INVISIBLE);
                electronicSelectGoodsActivity.showEnded();
            } else {
                electronicSelectGoodsActivity.bottomLayout.setVisibility(View.VISIBLE);
                ActivityInfo currentInfo = electronicSelectGoodsActivity.activityInfo;
                // the activity has started once its start date (in seconds) lies in the past
                if (currentInfo != null && currentInfo.getStart_date() * 1000L < System.currentTimeMillis()) {
                    electronicSelectGoodsActivity.buyLayout.setVisibility(View.VISIBLE);
                    electronicSelectGoodsActivity.hintTv.setVisibility(View.GONE);
                    // The timer runs ActivityRefreshTask at once and then every 1000 ms, on the
                    // Timer's own thread.
                    electronicSelectGoodsActivity.timer = new Timer();
                    electronicSelectGoodsActivity.timer.schedule(new ActivityRefreshTask(electronicSelectGoodsActivity), 0L, 1000L);
                } else {
                    electronicSelectGoodsActivity.buyLayout.setVisibility(View.GONE);
                    electronicSelectGoodsActivity.hintTv.setVisibility(View.VISIBLE);
                    electronicSelectGoodsActivity.hintTv.setText("即将开始");
                    // The start date is in seconds, so it is multiplied by 1000 before formatting;
                    // for example 60 becomes 60000 ms.
                    electronicSelectGoodsActivity.timeTv.setText(String.format("%s开始", DateUtils.formatMillis(electronicSelectGoodsActivity.activityInfo.getStart_date() * 1000L, "M月d日 HH:mm")));
                }
            }
        } else {
            electronicSelectGoodsActivity.setTitle(String.format("%s主题-电子卡", activityInfo.getName()));
            electronicSelectGoodsActivity.bottomLayout.setVisibility(View.VISIBLE);
            electronicSelectGoodsActivity.seckillLayout.setVisibility(View.GONE);
            electronicSelectGoodsActivity.buyLayout.setVisibility(View.VISIBLE);
            electronicSelectGoodsActivity.hintTv.setVisibility(View.GONE);
        }
        // Checked after both branches, so status 2 calls showEnded even when the type 4 path
        // already did, or when it showed the buy layout.
        if (activityInfo.getStatus() == 2) {
            electronicSelectGoodsActivity.showEnded();
        }
    }
}
