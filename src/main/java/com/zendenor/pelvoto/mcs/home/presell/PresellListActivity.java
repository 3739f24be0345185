/*
 * Shows one presale activity: its banner, a countdown or start time, a reminder toggle, a goods
 * list and a share action. loadPresell issues two requests, for the activity info and for the
 * share content, and hands their callbacks the ActivityTimeChecker presenter. presell and
 * shareInfo start as null and guard sharing, the reminder toggle, goods navigation and the
 * countdown. The handler redraws the countdown on each message it receives. It switches to the
 * empty state once the sale has ended, and reloads when the sale has just started. presellId must
 * be set before onCreate calls loadPresell, because every request and navigation here uses it as
 * the activity id.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.R;

import app.dialog.DateUtils;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.shared.contract.Holdable;
import app.shared.contract.Scrollable;
import app.home.presell.ActivityTimeChecker;
import app.home.presell.PresellDetailCallback2;
import app.home.presell.PresellSwitchCallback;
import app.home.presell.PresellWechatCallback;
import app.presell.ui.PresellCardHolder;
import app.activity.ActivityApi;
import app.activity.ActivityApi2;
import app.activity.HomeApi;
import app.order.model.ActivityInfo;
import app.order.model.CouponHomeInfo;
import app.order.model.GoodsDetail2;
import app.net2.ShareHelper;
import app.network.ApiUrls;

import java.util.HashMap;
import java.util.Timer;

/**
 * 新品预售
 */
@Route(path = "/presell/list")
public class PresellListActivity extends BaseActivity implements Holdable {

    /**
     * Activity id taken from the "id" route parameter. It is sent with every request, put into the
     * share URL and passed on in each goods navigation.
     */
    @Autowired(name = "id")
    public String presellId;

    @BindView(R.id.pp_iv_top)
    public ImageView topIv;
    @BindView(R.id.pp_tv_remind)
    public TextView remindTv;
    @BindView(R.id.pp_tv_time)
    public TextView timeTv;
    @BindView(R.id.pp_rv_goods)
    public RecyclerView recyclerView;

    @BindView(R.id.pp_layout_content)
    public View contentLayout;
    @BindView(R.id.pp_layout_empty)
    public View emptyLayout;
    @BindView(R.id.pp_tv_date)
    public TextView expectTv;

    /**
     * Stays null until the activity info arrives, and every handler that needs activity data
     * returns early while it is null.
     */
    public ActivityInfo presell;
    public CouponHomeInfo shareInfo;
    public Bitmap shareBitmap;
    public PresellGoodsAdapter adapter;
    /**
     * Set to null by cancelTimer, so repeated cancels do no harm.
     */
    public Timer countdownTimer;
    /**
     * Cached on the first countdown tick so the centring rule is added to, or removed from, the
     * same params object every time.
     */
    public RelativeLayout.LayoutParams timeLayoutParams;

    /**
     * Always an ActivityTimeChecker once onCreate has run. Every use casts it to that type, so
     * assigning any other Scrollable would throw ClassCastException.
     */
    public Scrollable presenter;

    /**
     * Builds the share page URL of the given presale activity.
     */
    public static String getShareUrl(PresellListActivity activity) {
        // The presale id becomes the activityId query parameter. A null presellId is stored as a
        // null value, which HashMap allows.
        HashMap<String, String> params = new HashMap<>();
        params.put("activityId", activity.presellId);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/presell"), params);
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "新品预售";
    }

    @Override
    public void onReload() {
        loadPresell();
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightImage(R.drawable.bg_forever, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Request code 200 is the one onRequestPermissionsResult checks. When the
                // permission is missing, the click stops here and the dialog opens from that
                // callback once the permission is granted.
                if (!CommonUtils.checkPermission(activity, 200, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    return;
                // Sharing needs both the activity info and the share content, so nothing happens
                // until both requests have returned.
                if (presell == null || shareInfo == null)
                    return;
                ShareHelper.showShareDialog(PresellListActivity.this, new PresellCardHolder(PresellListActivity.this));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_list);

        // Created before loadPresell, which casts presenter and would otherwise fail on null.
        presenter = new ActivityTimeChecker(this);

        // The banner fills the screen width minus 28dp, at a fixed width-to-height ratio. For
        // example, a 1080px screen at density 3 gives 1080 - 84 = 996px, and 996 / 2.4786 ≈ 401.8,
        // which truncates to a height of 401px.
        float w = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 28);
        float h = w / 2.4785714285714286f;
        topIv.getLayoutParams().height = (int) h;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        showLoading();
        loadPresell();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made by the share button is handled here.
        if (requestCode != 200)
            return;
        // an interrupted permission request delivers no results
        if (grantResults.length == 0)
            return;
        // Only one permission is requested, so the first result decides.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (presell == null || shareInfo == null)
                return;
            ShareHelper.showShareDialog(PresellListActivity.this, new PresellCardHolder(PresellListActivity.this));
        } else {
            CommonUtils.showPermissionDialog(this,
                    "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and frees the share bitmap before the base class tears down.
        cancelTimer();
        CommonUtils.recycleBitmap(shareBitmap);
        super.onDestroy();
    }

    @OnClick({R.id.pp_tv_remind, R.id.empty_layout_tv_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pp_tv_remind:
                if (presell == null)
                    return;
                // A flag of 0 means not subscribed, so this click subscribes. Subscribing is
                // refused within 300 seconds of the start. start_date is in seconds, since it is
                // compared with currentTimeMillis / 1000. For example, start 1000 and now 800
                // gives 200 ≤ 300, so only a toast is shown.
                if (0 == presell.getSubscribe_message()) {
                    long nowTime = System.currentTimeMillis() / 1000;
                    long timeLeft = presell.getStart_date() - nowTime;
                    if (timeLeft <= 5 * 60) {
                        CommonUtils.showToast(this,
                                "时间快到了哦，快做好准备抢购吧！");
                    } else {
                        // Asks the checker's model to set the reminder, passing 1 both to the
                        // request and to the callback.
                        ActivityTimeChecker checker = (ActivityTimeChecker) presenter;
                        ((ActivityApi2) checker.model).getActivityMessage(presellId, 1, new PresellSwitchCallback(checker, 1));
                    }
                } else {
                    // Already subscribed: cancels with 0, with no time check.
                    ActivityTimeChecker checker = (ActivityTimeChecker) presenter;
                    ((ActivityApi2) checker.model).getActivityMessage(presellId, 0, new PresellSwitchCallback(checker, 0));
                }
                break;
            case R.id.empty_layout_tv_home:
                // The empty-state button opens the main screen on the SEND_CARD tab.
                ARouter.getInstance().build("/main/home")
                        .withSerializable("module", MainActivity.Tab.SEND_CARD)
                        .navigation();
                break;
        }
    }

    public final void loadPresell() {
        // Both requests are sent together and may answer in either order. Each callback holds the
        // checker rather than the activity.
        ActivityTimeChecker checker = (ActivityTimeChecker) presenter;
        ActivityApi.getInstance().getActivityInfo(presellId, new PresellDetailCallback2(checker, presellId));
        HomeApi.getInstance().getDetail("presale_share", new PresellWechatCallback((ActivityTimeChecker) presenter));
    }

    /**
     * Hides the content, disables pull-to-refresh and stops the countdown, so an ended sale is not
     * redrawn or refreshed.
     */
    public void showEmptyState() {
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        CommonUtils.applyFont(this, expectTv);
        refreshLayout.setEnabled(false);
        cancelTimer();
    }

    /**
     * Created while the activity is constructed, so it runs on the looper of the constructing
     * thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            PresellListActivity activity = PresellListActivity.this;
            ActivityTimeChecker checker = (ActivityTimeChecker) activity.presenter;
            ActivityInfo info = activity.presell;
            if (info == null)
                return false;
            // The end check comes first, so an ended sale never reaches the countdown code.
            if (checker.isEnded(info)) {
                ((PresellListActivity) checker.view).showEmptyState();
                return false;
            }
            boolean started = checker.isStarted(info);
            CharSequence timeString;
            if (started) {
                // The sale has started but the previous tick (if any) did not record a started
                // state. The tick cancels the countdown and reloads the data instead of drawing a
                // time.
                if (!checker.loaded) {
                    // the sale has just begun: stop the countdown and reload
                    ((PresellListActivity) checker.view).cancelTimer();
                    ((PresellListActivity) checker.view).onReload();
                    return false;
                }
                // end_date is in seconds and is converted to milliseconds to subtract the current
                // time.
                long timeLeft = info.getEnd_date() * 1000L - System.currentTimeMillis();
                String left;
                // Above one day the time shows as days and hours. For example, 90,000,000 ms gives
                // 1 day and 3,600,000 ms, which is 1 hour. Exactly 86,400,000 ms falls to the
                // clock format.
                if (timeLeft > 86400000L) {
                    long days = timeLeft / 86400000L;
                    long hours = timeLeft % 86400000L / 1000L / 60L / 60L;
                    left = String.format("%s天%s小时", days, hours);
                } else {
                    left = DateUtils.formatMillisAsClock(timeLeft);
                }
                String text = String.format("距结束仅剩 %s", left);
                // The span runs from index 5, the space after the five-character prefix, to the
                // end, so only the remaining time is coloured.
                timeString = CommonUtils.colorSpan(text, Color.parseColor("#FE5529"), 5, text.length());
            } else {
                // Before the start, the start time is shown as month, day, hour and minute.
                timeString = String.format("%s开始",
                        DateUtils.formatMillis(info.getStart_date() * 1000L, "M月d日 HH:mm"));
            }
            // Records whether the sale had started on this tick. The check above reads it on the
            // next tick to detect the moment the sale begins.
            checker.loaded = started;

            PresellListActivity view = (PresellListActivity) checker.view;
            if (view.timeLayoutParams == null)
                view.timeLayoutParams = (RelativeLayout.LayoutParams) view.timeTv.getLayoutParams();
            // Once the sale has started the remind button is hidden, so the time text is centred
            // in the space it leaves.
            if (started) {
                view.remindTv.setVisibility(View.GONE);
                view.timeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                view.remindTv.setVisibility(View.VISIBLE);
                view.timeLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            view.timeTv.setText(timeString);
            return false;
        }
    });

    public void cancelTimer() {
        // Also called from onDestroy, showEmptyState and the handler. The null check makes extra
        // calls harmless.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public void updateRemindButton(boolean selected) {
        // Keeps the model's flag in step with the button, so the next click sends the opposite
        // request.
        if (presell != null)
            presell.setSubscribe_message(selected ? 1 : 0);
        if (selected) {
            remindTv.setText("取消提醒");
            remindTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            remindTv.setBackgroundResource(R.drawable.bg_red_out);
            remindTv.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        } else {
            remindTv.setText("提醒我");
            remindTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_remind, 0, 0, 0);
            remindTv.setBackgroundResource(R.drawable.bg_red_active);
            remindTv.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        }
    }

    public final void openGoods(GoodsDetail2 data) {
        if (data == null || presell == null)
            return;
        // Goods type 1 opens a product selection with only the presale id. Any other type opens
        // the chosen goods' detail page, passing the presale id as "id2".
        if (1 == presell.getGoods_type()) {
            ARouter.getInstance().build("/card/electronic/select_product")
                    .withString("id", presellId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/card/entity/goods_detail")
                    .withString("id", data.getId())
                    .withString("id2", presellId)
                    .navigation();
        }
    }

    public void onItemClick(int position, GoodsDetail2 data) {
        openGoods(data);
    }

    /**
     * The position indexes the adapter's items list, and openGoods does nothing for a null entry.
     */
    public void onViewHolderClick(PresellGoodsAdapter.ViewHolder vh, int position) {
        openGoods(adapter.items.get(position));
    }
}
