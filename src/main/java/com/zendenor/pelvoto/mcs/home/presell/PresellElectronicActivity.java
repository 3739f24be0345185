/*
 * Shows one presale activity: a banner, a goods list, a countdown bar, and reminder, detail,
 * result, buy, home and share actions. The activity builds a PresellPresenter and requests poster
 * data in onCreate. It refetches activity info through loadDetail on every onResume, after the
 * order screen returns result 1, and on reload; each callback is given the presenter. A
 * java.util.Timer ticks once a second on a background thread and posts to timerHandler. The
 * handler decrements remainingSeconds on the main thread and switches the bottom bar between the
 * in-progress, upcoming and ended states. stopCountdown has to run before destruction so that the
 * timer stops posting.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.ActivityApi;
import app.activity.HomeApi;
import app.activity.ActivityApi2;
import app.order.model.ActivityInfo;
import app.order.model.CouponHomeInfo;
import app.order.model.GoodsDetail2;
import app.ui.callbacks.ImageItemBinder;
import app.shared.contract.Exportable;
import app.shared.contract.Shareable;
import app.home.presell.PresellDetailCallback;
import app.home.presell.PresellPosterCallback;
import app.home.presell.PresellPresenter;
import app.home.presell.PresellRemindCallback;
import app.presell.ui.PresellElectronicShareHandler;
import app.net2.ShareHelper;
import app.network.ApiUrls;
import app.ui.debounce.DebouncedClickListener;
import app.dialog.DateUtils;
import app.net.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 1.提醒我 -> 提醒我 | 取消提醒
 * 2.活动说明 -> 活动说明
 * 3.活动结果 -> 活动结果
 * 4.立即抢购 -> 确认订单
 * 5.首页按钮 -> 返回首页
 * 6.分享按钮 -> 分享
 */
@Route(path = "/presell/electronic_list")
public class PresellElectronicActivity extends BaseActivity implements Exportable {

    //活动ID
    @Autowired(name = "id")
    public String activityId;

    @Autowired(name = "select")
    public String select;

    @BindView(R.id.container)
    public View container;

    @BindView(R.id.emptyLayout)
    public View emptyLayout;

    @BindView(R.id.expectTv)
    public TextView expectTv;

    @BindView(R.id.banner)
    public ConvenientBanner<String> banner;

    @BindView(R.id.activityDetailTv)
    public TextView activityDetailTv;

    @BindView(R.id.activityResultTv)
    public TextView activityResultTv;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    //"提醒我"或"取消提醒"
    @BindView(R.id.remindTv)
    public TextView remindTv;

    @BindView(R.id.bottomLayout)
    public View bottomLayout;

    @BindView(R.id.buyLayout)
    public View buyLayout;

    //活动时间提醒
    @BindView(R.id.hintTv)
    public TextView hintTv;

    //产品数量
    @BindView(R.id.countTv)
    public TextView countTv;

    @BindView(R.id.numberTv)
    public TextView numberTv;

    @BindView(R.id.buyBtn)
    public Button buyBtn;

    @BindView(R.id.timeTv)
    public TextView timeTv;

    /**
     * Created in onCreate as a PresellPresenter, and every use casts it back to that type, so
     * assigning another Shareable implementation would make those casts throw ClassCastException.
     */
    public Shareable presenter;

    /**
     * Activity info read by the click handlers and the share checks; each of those paths returns
     * early while it is null.
     */
    public ActivityInfo detail;

    public Bitmap shareBitmap;

    public PresellElectronicGoodsAdapter goodsAdapter;

    public CBViewHolderCreator<ImageItemBinder> viewFactory;

    //已点击的产品数据
    public List<GoodsDetail2> goodsList;

    public long remainingSeconds;

    /**
     * Checked together with detail before the share dialog opens; sharing does nothing while
     * either one is null.
     */
    public CouponHomeInfo headerInfo;

    /**
     * Builds the share link for the H5 page by adding activityType YSDZ and the activity id as
     * query parameters to the page URL; the encoding is left to CommonUtils.buildUrl.
     */
    public static String getShareUrl(PresellElectronicActivity activity) {
        HashMap map = new HashMap();
        map.put("activityType", "YSDZ");
        map.put("activityId", activity.activityId);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/limitedElectronic"), map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_electronic);
        presenter = new PresellPresenter(this);
        // The presenter is created first because this poster callback and every later cast need
        // it; activity info is not requested here but in onResume, which runs after onCreate.
        HomeApi.getInstance().getDetail("presale_share", new PresellPosterCallback((PresellPresenter) presenter));
        initViews();
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "新品预售";
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // Share button. It returns early while storage write permission is missing and passes
        // request code 200, the code onRequestPermissionsResult answers on, so a later grant can
        // still open the dialog.
        setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //无写存储权限
                if (!CommonUtils.checkPermission(PresellElectronicActivity.this.activity, 200, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                //检测数据有误
                if (detail == null || headerInfo == null) {
                    return;
                }
                ShareHelper.showShareDialog(PresellElectronicActivity.this, new PresellElectronicShareHandler(PresellElectronicActivity.this));
            }
        });
    }

    /**
     * Refetches on every return to the foreground, so status and counts refresh after the user
     * leaves the page and comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        //重新加载数据
        loadDetail();
    }

    @Override
    public void onDestroy() {
        // Stopped before super so the background Timer no longer posts ticks to a finishing
        // activity.
        stopCountdown();

        super.onDestroy();
    }

    /**
     * The default summary of {"0", "0"} leaves the buy button disabled until goods are chosen, and
     * the banner turns pages every 5000 ms.
     */
    private void initViews() {
        // Height follows the screen width at a fixed ratio; for a 1080 px wide screen, 1080 /
        // 1.5756303 gives about 685, truncated to int.
        banner.getLayoutParams().height = (int) (CommonUtils.getScreenWidth(this) / 1.5756303f);
        //默认总价
        showStockSummary(new String[]{"0", "0"});
        //自动翻页时间
        int duration = 5000;
        banner.startTurning(duration);
        //指标
        int[] indices = new int[]{
                R.drawable.shape_radius_16_corner1_selected,
                R.drawable.shape_radius_16_corner1
        };
        // The first drawable is the selected page dot and the second is the unselected one.
        banner.setPageIndicator(indices);
        //水平居中
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //自定义回调接口 - 创建控制View
        viewFactory = ImageItemBinder::new;
        showLoading();
    }

    @OnClick({R.id.remindTv, R.id.activityDetailTv, R.id.activityResultTv, R.id.buyBtn, R.id.homeView})
    public void onClick(View v) {
        // A shared debounce gate on top of the per-view click listeners; a refused click ends here
        // with no action.
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.remindTv: {
                if (detail == null) {
                    return;
                }
                // A subscribe_message of 0 means no reminder is set, so the click subscribes with
                // flag 1; any other value cancels with flag 0.
                PresellPresenter presellPresenter = (PresellPresenter) presenter;
                //温馨提示前5分钟不能提醒
                if (detail.getSubscribe_message() == 0) {
                    // start_date is in seconds, so the clock is converted to seconds before the
                    // comparison.
                    long now = System.currentTimeMillis() / 1000;
                    // Subscribing is refused within five minutes of the start. With the start 1000
                    // s away the request goes ahead; at 300 s or fewer only the toast shows and no
                    // request is sent.
                    if (detail.getStart_date() - now <= 300) {
                        CommonUtils.showToast(this, "时间快到了哦，快做好准备抢购吧！");
                        break;
                    }
                    ((ActivityApi2) presellPresenter.model).getActivityMessage(activityId, 1, new PresellRemindCallback(presellPresenter, 1));
                } else {
                    ((ActivityApi2) presellPresenter.model).getActivityMessage(activityId, 0, new PresellRemindCallback(presellPresenter, 0));
                }
                break;
            }
            case R.id.activityDetailTv:
                if (detail != null) {
                    // Both detail actions open the same route and differ only in title and in
                    // which html text from detail they pass.
                    ARouter.getInstance().build("/activity/result").withString("title", "活动说明").withString("html", detail.getText()).navigation();
                }
                break;
            case R.id.activityResultTv:
                if (detail != null) {
                    ARouter.getInstance().build("/activity/result").withString("title", "活动结果").withString("html", detail.getResult()).navigation();
                }
                break;
            case R.id.buyBtn: {
                // The click stops here when checkLogin reports no login.
                if (!CommonUtils.checkLogin(this.activity)) {
                    return;
                }
                //只保留已选数量的产品
                ArrayList<GoodsDetail2> priceList = new ArrayList<>();
                // Example: goods with numbers 2, 0 and 1 leave two entries in priceList; an empty
                // goodsList leaves it empty, which leads to the "select products" toast below.
                if (!CommonUtils.isEmpty(goodsList)) {
                    for (GoodsDetail2 goods : goodsList) {
                        if (goods.getNumber() > 0) {
                            priceList.add(goods);
                        }
                    }
                }
                //无数据
                if (detail == null) {
                    return;
                }
                //未选择任何产品
                if (CommonUtils.isEmpty(priceList)) {
                    CommonUtils.showToast(this, "请选择产品");
                    break;
                }
                // Request code 100 ties this launch to onActivityResult, where a result of 1
                // resets the summary and reloads.
                ARouter.getInstance().build("/card/electronic/commit_order").withString("id", activityId).withSerializable("list", priceList).withSerializable("type", detail.getType()).navigation(activity, 100);
                break;
            }
            case R.id.homeView:
                // Opens the main screen on its SEND_CARD tab.
                ARouter.getInstance().build("/main/home").withSerializable("module", MainActivity.Tab.SEND_CARD).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 1 clears the selection summary and refetches the activity
        // info; other results leave the screen as it is.
        if (requestCode == 100 && resultCode == 1) {
            //重置已选产品汇总
            showStockSummary(new String[]{"0", "0"});
            //重新加载商品数据
            loadDetail();
        }
    }

    public final void loadDetail() {
        PresellPresenter presellPresenter = (PresellPresenter) presenter;
        // Fetches activity info for activityId; the callback gets the presenter and the id, and
        // results reach the screen through it.
        ActivityApi.getInstance().getActivityInfo(activityId, new PresellDetailCallback(presellPresenter, activityId));
    }

    public final void showStockSummary(String[] summary) {
        // Arrays that are null or not exactly two long are ignored. Example: {"3", "150"} shows
        // 包含3份产品 and ¥150 and enables buying; {"0", "0"} disables it.
        if (summary != null && summary.length == 2) {
            countTv.setText(String.format("包含%s份产品", summary[0]));
            numberTv.setText(String.format("¥%s", summary[1]));
            buyBtn.setEnabled(CommonUtils.parseInt(summary[0]) > 0);
        }
    }

    /**
     * Created during activity construction, so it runs on the main thread; ticks from the
     * background Timer arrive here as messages and can safely touch views. Each message is one
     * tick.
     */
    public Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Decremented before any check, and the first tick fires at once, so the first text
            // shown is for remainingSeconds minus one.
            remainingSeconds--;
            // Reads the presenter's copy of the activity info, not the detail field; while it is
            // null, ticks only count down and change nothing on screen.
            ActivityInfo detail = ((PresellPresenter) presenter).activityDetail;
            if (detail != null) {
                // is_exit 1 means the sale is in progress, 2 means upcoming, and any other value
                // is treated as ended.
                int exit = detail.getIs_exit();
                // At zero, an upcoming sale stops the timer and reloads to pick up its next phase;
                // in-progress and any other state are shown as ended.
                if (remainingSeconds <= 0) {
                    if (exit == 1) {
                        showEnded();
                    } else if (exit == 2) {
                        stopCountdown();
                        onReload();
                    } else {
                        showEnded();
                    }
                    return false;
                }
                String text;
                //抢购中
                if (exit == 1) {
                    String formatTime;
                    // Beyond one day the text shows days and hours: 90000 s gives 1 day (90000 /
                    // 86400) and 1 hour (3600 s left / 3600). Exactly 86400 s or less uses the
                    // clock format.
                    if (remainingSeconds > 3600 * 24) {
                        long day = remainingSeconds / (3600 * 24);
                        long hour = remainingSeconds % (3600 * 24) / 60 / 60;
                        formatTime = String.format("%s天%s小时", day, hour);
                    } else {
                        formatTime = DateUtils.formatSecondsAsClock(remainingSeconds);
                    }
                    text = String.format("距结束仅剩 %s", formatTime);
                }
                //即将开始
                else if (exit == 2) {
                    // Upcoming sales show the fixed start time rather than a running count;
                    // start_date is in seconds, so it is multiplied by 1000L into milliseconds.
                    text = String.format("%s开始", DateUtils.formatMillis(detail.getStart_date() * 1000L, "M月d日 HH:mm"));
                } else {
                    showEnded();
                    return false;
                }
                // exit 1 selects the in-progress layout with the buy area; exit 2 selects the hint
                // and the reminder button.
                showCountdown(exit == 1, text);
            }
            return false;
        }
    });

    public Timer countdownTimer;

    /**
     * 开始倒计时
     *
     * @param remainingSeconds 剩余秒数
     */
    public void startCountdown(long remainingSeconds) {
        // Always resets the count but creates a Timer only when none is running, so repeated calls
        // just change the remaining seconds.
        this.remainingSeconds = remainingSeconds;
        if (this.countdownTimer == null) {
            this.countdownTimer = new Timer();
            // Zero delay and a 1000 ms period: ticks start at once and repeat every second until
            // stopCountdown.
            this.countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerHandler.sendEmptyMessage(1);
                }
            }, 0, 1000);
        }
    }

    void showCountdown(boolean isStarting, String text) {
        // Made visible again because showEnded may have hidden it.
        bottomLayout.setVisibility(View.VISIBLE);
        //抢购中
        if (isStarting) {
            buyLayout.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.GONE);
            remindTv.setVisibility(View.GONE);
        } else {
            //即将开始
            buyLayout.setVisibility(View.GONE);
            hintTv.setVisibility(View.VISIBLE);
            hintTv.setText("即将开始");
            remindTv.setVisibility(View.VISIBLE);
        }
        timeTv.setText(text);
    }

    public void showEnded() {
        stopCountdown();
        timeTv.setText("已结束");
        // INVISIBLE hides the bar but keeps its space in the layout.
        bottomLayout.setVisibility(View.INVISIBLE);
        if (this.goodsAdapter != null) {
            // Clears the adapter's showQualification flag and rebinds every row.
            this.goodsAdapter.showQualification = false;
            this.goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 停止倒计时
     */
    public void stopCountdown() {
        if (this.countdownTimer != null) {
            // A cancelled java.util.Timer cannot take new tasks, so the field is cleared and
            // startCountdown builds a fresh one.
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
    }

    public void setSubscribed(boolean subscribe) {
        if (detail != null) {
            // Keeps subscribe_message in step with the label, so the next tap on remindTv takes
            // the opposite branch in onClick.
            detail.setSubscribe_message(subscribe ? 1 : 0);
        }
        //文案改变
        if (subscribe) {
            remindTv.setText("取消提醒");
            // The subscribed state has no icon; the unsubscribed state puts the bell at the start
            // of the text.
            remindTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            remindTv.setBackgroundResource(R.mipmap.home_label_reminded);
            remindTv.setTextColor(ContextCompat.getColor(this, R.color.home_text_orange));
        } else {
            remindTv.setText("提醒我");
            remindTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_ic_bell, 0, 0, 0);
            remindTv.setBackgroundResource(R.mipmap.home_label_remind);
            remindTv.setTextColor(ContextCompat.getColor(this, R.color.home_text_white));
        }
    }

    @Override
    public void onReload() {
        // Reloading means refetching activity info; when an upcoming countdown reaches zero, it
        // also ends up here.
        loadDetail();
    }

    /**
     * Android 6.0之后敏感权限的动态申请
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 from the share button is handled. On a grant the dialog opens
        // directly if detail and headerInfo are loaded; on a denial a dialog asks the user to
        // grant the permission.
        switch (requestCode) {
            case 200:
                //允许授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (detail != null && headerInfo != null) {
                        ShareHelper.showShareDialog(this, new PresellElectronicShareHandler(this));
                    }
                } else {
                    CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
                }
                break;
            default:
                break;
        }
    }
}
