/*
 * Screen for choosing products in a time-limited electronic card activity and going on to order
 * them. onCreate builds the presenter and asks its model for the activity info, with a callback
 * that goes back through the presenter. Selection changes arrive in onGoodsSelected, where the
 * presenter turns the list into a [count, amount] pair that updateSummary shows. The buy button
 * forwards every item with a positive number to the commit-order route using request code 100. A
 * result of 1 resets the totals and reloads the goods list. Sharing needs the storage permission,
 * requested with code 200 and finished in onRequestPermissionsResult.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.pelvoto.baselibrary.core.BaseActivity;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DateUtils;
import app.net.CommonUtils;
import app.helper.EventPoster;
import app.handler.marker.GoodsMarkerG;
import app.handler.marker.GoodsMarkerH;
import app.handler.marker.GoodsMarkerI;
import app.handler.adapter.ShareMessageProvider;
import app.card.presenter.ElectronicDetailCallback;
import app.card.presenter.ElectronicGoodsListCallback;
import app.card.presenter.ElectronicSelectGoodsPresenter;
import app.activity.ActivityApi;
import app.order.model.ActivityInfo;
import app.order.model.GoodsDetail2;
import app.net2.ShareHelper;
import app.network.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

@Route(path = "/card/electronic/select_product")
public class ElectronicSelectGoodsActivity extends BaseActivity implements GoodsMarkerI {

    @BindView(R.id.top_bg_iv)
    public ImageView topBgIv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.buy_layout)
    public View buyLayout;
    @BindView(R.id.seckill_layout)
    public View seckillLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @Autowired(name = "id")
    public String goodsId;
    public GoodsMarkerH presenter;
    @BindView(R.id.bottom_layout)
    public View bottomLayout;
    @BindView(R.id.hint_tv)
    public TextView hintTv;
    public List<GoodsDetail2> goodsList;
    public ElectronicGoodsAdapter adapter;
    public ActivityInfo activityInfo;
    @BindView(R.id.number_tv)
    public TextView numberTv;
    @BindView(R.id.buy_btn)
    public Button buyBtn;
    @BindView(R.id.container)
    public View container;
    @BindView(R.id.activity_detail_tv)
    public TextView activityDetailTv;
    @BindView(R.id.activity_result_tv)
    public TextView activityResultTv;
    @Autowired(name = "select")
    public String selectMode;
    /**
     * Cancelled and cleared by showEnded, and cancelled again in onDestroy if still set.
     */
    public Timer timer;

    /**
     * Updates the remaining-time label and switches to the ended state once the end time has
     * passed. end_date is in seconds, so it is multiplied by 1000 before the current millisecond
     * time is subtracted.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (activityInfo == null) return;
            if (isActivityEnded(activityInfo)) {
                showEnded();
                return;
            }
            long endTime = activityInfo.getEnd_date() * 1000L - System.currentTimeMillis();
            String text;
            // For more than one day, days and leftover whole hours are shown. For example,
            // 90,000,000 ms gives 1 day, and the remaining 3,600,000 ms gives 1 hour. Anything up
            // to a day is passed to the clock formatter.
            if (endTime > 86400000L) {
                long day = endTime / 86400000L;
                long hour = endTime % 86400000L / 1000L / 60L / 60L;
                text = String.format("%s天%s小时", day, hour);
            } else {
                text = DateUtils.formatMillisAsClock(endTime);
            }
            timeTv.setText(String.format("距结束还剩 %s", text));
        }
    };

    /**
     * Builds the web page link for sharing from the H5 path, with activityType fixed to DZ and the
     * activity id taken from goodsId.
     */
    public static String getShareUrl(ElectronicSelectGoodsActivity activity) {
        HashMap params = EventPoster.mapOf("activityType", "DZ");
        params.put("activityId", activity.goodsId);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/limitedElectronic"), params);
    }

    // Accessors for the base activity, used from nested classes
    public static BaseActivity getHostActivity(ElectronicSelectGoodsActivity target) {
        return target.activity;
    }

    public static BaseActivity getContextActivity(ElectronicSelectGoodsActivity target) {
        return target.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_activity_electronic_select_goods);
        presenter = new ElectronicSelectGoodsPresenter(this);
        // The header image height is derived from the screen width by a fixed divisor. For
        // example, a width of 1080 px gives (int) 685.4, which is 685 px.
        topBgIv.getLayoutParams().height = (int) (CommonUtils.getScreenWidth(this) / 1.5756303F);
        // Starts with zero totals, which also disables the buy button until something is selected.
        updateSummary(new String[]{"0", "0"});
        ElectronicSelectGoodsPresenter selectPresenter = (ElectronicSelectGoodsPresenter) presenter;
        GoodsMarkerG model = selectPresenter.model;
        ((ActivityApi) model).getActivityInfo(goodsId, new ElectronicDetailCallback(selectPresenter));
    }

    /**
     * Returns false when no info is loaded yet, so a screen without data is never treated as
     * ended.
     */
    public static boolean isActivityEnded(ActivityInfo activityInfo) {
        if (activityInfo == null) return false;
        return activityInfo.getEnd_date() * 1000L <= System.currentTimeMillis();
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightIcon(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Request code 200 ties a denied prompt to onRequestPermissionsResult. Even with
                // permission, nothing happens until activityInfo has loaded.
                if (CommonUtils.checkPermission(getHostActivity(ElectronicSelectGoodsActivity.this), 200,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) && activityInfo != null) {
                    ShareHelper.showShareDialog(ElectronicSelectGoodsActivity.this, new ShareMessageProvider(ElectronicSelectGoodsActivity.this));
                }
            }
        });
    }

    public void onGoodsSelected(List<GoodsDetail2> goodsList, int operateIndex, GoodsDetail2 goods) {
        this.goodsList = goodsList;
        updateSummary(((ElectronicSelectGoodsPresenter) presenter).summarize(goodsList));
    }

    /**
     * Expects exactly two strings: the item count, then the total amount. Null or wrongly sized
     * arrays are ignored. The button is enabled only when the count parses to more than zero.
     */
    public final void updateSummary(String[] summary) {
        if (summary == null || summary.length != 2) {
            return;
        }
        countTv.setText(String.format("共%s件，", summary[0]));
        numberTv.setText(String.format("¥%s", summary[1]));
        buyBtn.setEnabled(CommonUtils.parseInt(summary[0]) > 0);
    }

    public final void showEnded() {
        timeTv.setText("已结束");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // INVISIBLE hides the purchase bar but keeps its space in the layout.
        bottomLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code passed to navigation when the commit-order screen is opened
        // from the buy button.
        if (requestCode == 100) { // CommitOrder Code.
            if (resultCode == 1) { // Success! Reset the list
                updateSummary(new String[]{"0", "0"});
                ElectronicSelectGoodsPresenter selectPresenter = (ElectronicSelectGoodsPresenter) presenter;
                GoodsMarkerG model = selectPresenter.model;
                ((ActivityApi) model).getGoodsList(goodsId, new ElectronicGoodsListCallback(selectPresenter));
            }
        }
    }

    @OnClick({R.id.activity_detail_tv, R.id.activity_result_tv, R.id.buy_btn})
    public void onClick(View v) {
        // Shared debounce gate: a click that arrives too soon after another is dropped before any
        // branch runs.
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_detail_tv:
                if (activityInfo != null) {
                    ARouter.getInstance().build("/activity/result")
                            .withString("title", "活动说明").withString("html", activityInfo.getText())
                            .navigation();
                }
                break;
            case R.id.activity_result_tv:
                if (activityInfo != null) {
                    ARouter.getInstance().build("/activity/result")
                            .withString("title", "活动结果").withString("html", activityInfo.getResult())
                            .navigation();
                }
                break;
            // Only items with a number above zero are sent on. If activityInfo is not loaded,
            // nothing happens, not even the empty-selection toast. The flag is true only when the
            // sale target equals 2.
            case R.id.buy_btn:
                if (CommonUtils.checkLogin(activity)) {
                    ArrayList<GoodsDetail2> list = new ArrayList<>();
                    if (!CommonUtils.isEmpty(goodsList)) {
                        for (GoodsDetail2 goods : goodsList) {
                            if (goods.getNumber() > 0) {
                                list.add(goods);
                            }
                        }
                    }
                    if (activityInfo != null) {
                        if (CommonUtils.isEmpty(list)) {
                            CommonUtils.showToast(this, "请选择产品");
                        } else {
                            ARouter.getInstance().build("/card/electronic/commit_order").withString("id", goodsId)
                                    .withSerializable("list", list).withSerializable("type", activityInfo.getType())
                                    .withBoolean("flag", activityInfo.getSale_target() == 2).navigation(activity, 100);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled but not set to null here.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array can arrive when the request is interrupted, so only the first
        // grant is checked, and only when one exists.
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (activityInfo != null) {
                    ShareHelper.showShareDialog(this, new ShareMessageProvider(this));
                }
            } else {
                CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }
}
