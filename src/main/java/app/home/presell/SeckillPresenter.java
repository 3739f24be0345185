/*
 * Loads one seckill activity and then its goods. loadSeckillList fetches the ActivityInfo and
 * stores it on the screen. Unless the activity has ended or its status is 2, it starts two list
 * requests, for spike goods and boutique goods. It then either starts a countdown or shows the
 * start time, and loads the share image. The model is an InstanceHolder2 created by the first
 * presenter and shared by later ones.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import app.activity.ActivityApi;
import app.activity.ActivityDataCallbackAdapter;
import app.activity.ActivityDataCallbackAdapter3;
import app.activity.InstanceHolder2;
import app.activity.ResponseCallback2;
import app.dialog.DateUtils;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityInfo;
import app.seckill.listener.SeckillCountdownTask;
import app.seckill.listener.SeckillPosterCallback;
import app.shared.contract.Payable;
import app.shared.contract.Renderable;
import app.shared.contract.Sharable;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.Timer;

public class SeckillPresenter implements Renderable {
    public Payable view;
    public Sharable model;

    public SeckillPresenter(Payable view) {
        this.view = view;
        // The holder is created once and reused, so every presenter gets the same model object.
        if (InstanceHolder2.instance == null) {
            InstanceHolder2.instance = new InstanceHolder2();
        }
        model = InstanceHolder2.instance;
    }

    public void loadSeckillList(String activityId) {
        ActivityApi.getInstance().getActivityInfo(activityId, new ResponseCallback2<ActivityInfo>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onSuccessResponse(ActivityInfo data) {
                SeckillListActivity activity = (SeckillListActivity) view;
                // A null payload changes nothing, and the loading indicator stays up.
                if (data != null) {
                    activity.activityInfo = data;
                    // A status of 2 takes the same path as an ended activity: the empty state with
                    // loading hidden.
                    if (!SeckillListActivity.isEnded(data) && activity.activityInfo.getStatus() != 2) {
                        // 秒杀商品列表
                        SeckillPresenter goodsPresenter = (SeckillPresenter) activity.presenter;
                        String goodsActivityId = activity.activityId;
                        SeckillGoodsCallback goodsCallback = new SeckillGoodsCallback(goodsPresenter);
                        InstanceHolder2 goodsModel = (InstanceHolder2) goodsPresenter.model;
                        // Page 1 with a page size of 10000 asks for the whole list in one
                        // response.
                        HashMap goodsParams = EventPoster.newHashMap("page", "1", "page_size", "10000");
                        ApiClient.getInstance().request(EventPoster.concat("/activity/spike/goods/list/", goodsActivityId),
                                goodsParams, new ActivityDataCallbackAdapter(goodsModel, goodsCallback));

                        // 精品商品列表
                        SeckillPresenter boutiquePresenter = (SeckillPresenter) activity.presenter;
                        String boutiqueActivityId = activity.activityId;
                        SeckillBannerCallback boutiqueCallback = new SeckillBannerCallback(boutiquePresenter);
                        InstanceHolder2 boutiqueModel = (InstanceHolder2) boutiquePresenter.model;
                        HashMap boutiqueParams = EventPoster.newHashMap("page", "1", "page_size", "10000");
                        // The boutique list goes through ActivityDataCallbackAdapter3 to
                        // SeckillBannerCallback. Neither list request waits for the other.
                        ApiClient.getInstance().request(EventPoster.concat("/activity/spike/boutique/goods/list/", boutiqueActivityId),
                                boutiqueParams, new ActivityDataCallbackAdapter3(boutiqueModel, boutiqueCallback));

                        // Once started, the countdown ticks immediately and then every second.
                        // Before the start, the start time in seconds is multiplied by 1000 to
                        // milliseconds, formatted once, and no timer is started.
                        if (SeckillListActivity.isStarted(activity.activityInfo)) {
                            (activity.countdownTimer = new Timer()).schedule(new SeckillCountdownTask(activity), 0L, 1000L);
                        } else {
                            activity.timeTv.setText(String.format("%s\u5f00\u59cb",
                                    DateUtils.formatMillis(activity.activityInfo.getStart_date() * 1000L, "M\u6708d\u65e5 HH:mm")));
                        }
                        // The share image is loaded for the poster whichever timer branch ran.
                        CommonUtils.loadImage(data.getShare_image(), new SeckillPosterCallback(activity));
                    } else {
                        activity.showEmptyState();
                        activity.hideLoading();
                    }
                }
            }
        });
    }
}
