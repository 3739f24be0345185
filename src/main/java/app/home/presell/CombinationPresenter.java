/*
 * Drives the pick-any-N combination activity page: it fetches the activity details, fills the
 * header, requests the goods list through CombinationGoodsCallback and starts the countdown that
 * fits the activity state. activityInfo is shared state: the callback here sets it and the goods
 * callback reads it, so loadActivity has to run before any goods load. The view is cast to both
 * BaseActivity and CombinationActivity, so it must be both.
 */
package app.home.presell;

import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.activity.ActivityApi;
import app.activity.ResponseCallback2;
import app.activity.ServiceHolder;
import app.order.model.ActivityInfo;
import app.order.model.GoodsDetail2;
import app.network.ApiClient;
import app.shared.contract.Keyed;
import app.shared.contract.Loadable;
import app.shared.contract.SharableCallback;
import app.dialog.DebugLog;
import app.dialog.SpannableBuilder;
import app.net.ApiException;
import app.net.CommonUtils;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.combination.CombinationActivity;

import java.util.List;

/**
 * 任选组合活动页
 */
public class CombinationPresenter implements Loadable {
    public ActivityInfo activityInfo;//活动信息
    public SharableCallback view;
    public Keyed model;

    public CombinationPresenter(SharableCallback view) {
        this.view = view;
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = new ServiceHolder();
        }
        model = ServiceHolder.instance;
    }

    /**
     * 统计商品件数总和
     */
    public int sumNumbers(List<GoodsDetail2> data) {
        // Sums getNumber() over the list; null or empty gives 0, and quantities 2, 1 and 3 give 6.
        // Every element must be non-null.
        int numbers = 0;
        if (CommonUtils.isEmpty(data)) {
            return numbers;
        }
        for (GoodsDetail2 goods : data) {
            numbers += goods.getNumber();
        }
        return numbers;
    }

    /**
     * 加载活动信息
     */
    public void loadActivity(String activity_id) {
        // Outcome order: a null reply sets the retry state; a status other than 1 shows the empty
        // layout; otherwise the header and goods load, and is_exit then picks ended, a countdown
        // to start, or a countdown to end.
        ActivityApi.getInstance().getActivityInfo(activity_id, new ResponseCallback2<ActivityInfo>() {
            @Override
            public void onSuccessResponse(ActivityInfo result) {
                if (result == null) {//没有返回详细信息
                    ((BaseActivity) view).setLoadErrorRetry();
                    return;
                }
                activityInfo = result;
                if (result.getStatus() != 1) {//活动不可用
                    ((BaseActivity) view).finishRefresh();
                    ((CombinationActivity) view).emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                CombinationActivity activity = (CombinationActivity) view;
                if (activityInfo != null) {
                    activity.activityInfo = activityInfo;
                    if (activityInfo.getType() == 6) {
                        CommonUtils.loadImage(activity, activityInfo.getImage(), activity.topBgIv, R.mipmap.placeholder_shop_shop);
                        String title = String.format("选择%s（任选%s件）",
                                activityInfo.getGoods_type() == 1 ? "礼卡" : "产品",
                                Integer.valueOf(activityInfo.getOptional()));
                        //高亮末尾的“（任选N件）”
                        int highlightLength = String.valueOf(activityInfo.getOptional()).length() + 5;
                        // The highlighted tail is 5 fixed characters (both brackets, 任, 选, 件) plus
                        // the digits. With optional 3 the title "选择产品（任选3件）" has length 10 and
                        // highlight 6, so indices 4 to 10 are colored and shrunk.
                        SpannableBuilder builder = new SpannableBuilder(title);
                        builder.addColor(ContextCompat.getColor(activity, R.color.home_text_blue), title.length() - highlightLength, title.length());
                        builder.addRelativeSize(0.75F, title.length() - highlightLength, title.length());
                        SpannableString string = builder.build();
                        activity.selTitleTv.setText(string);
                    }
                }
                if (activityInfo != null) {
                    // Requested whenever the reply is non-null, before the type and is_exit
                    // checks, so the goods list also loads for ended activities and for other
                    // types.
                    ActivityApi.getInstance().getGoodsList(activity_id, new CombinationGoodsCallback(CombinationPresenter.this));
                }
                if (activityInfo.getIs_exit() == 3) {//活动结束了
                    ((BaseActivity) view).finishRefresh();
                    ((CombinationActivity) view).showEnded();
                } else {//活动没有结束
                    if (activityInfo.getType() != 6) {//只处理任选件
                        CommonUtils.showToast(((BaseActivity) view), "活动类型错误");
                        return;
                    }
                    if (activityInfo.getIs_exit() == 2) {//未开始
                        // Both values are whole seconds, because currentTimeMillis is divided by
                        // 1000. The offset here is now minus start_date, so a start 600 seconds
                        // away passes -600.
                        long startMillisecond = System.currentTimeMillis() / 1000;
                        long offsetMillisecond = startMillisecond - activityInfo.getStart_date();
                        ((CombinationActivity) view).startCountdown(offsetMillisecond);
                    } else if (activityInfo.getIs_exit() == 1) {//进行中
                        // Remaining time is end_date minus now: an end 3600 seconds ahead passes
                        // 3600. is_exit values other than 1, 2 and 3 start no countdown.
                        long endMillisecond = activityInfo.getEnd_date();
                        long offsetMillisecond = endMillisecond - System.currentTimeMillis() / 1000;
                        ((CombinationActivity) view).startCountdown(offsetMillisecond);
                    }
                }
            }

            @Override
            public void onErrorResponse(int code, String message) {
                // Server errors and network errors alike log ApiClient's message and put the page
                // in its retry state.
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
            }
        });
    }
}
