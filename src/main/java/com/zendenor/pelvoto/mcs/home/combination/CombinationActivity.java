/*
 * Runs the combination-purchase screen: onReload asks CombinationPresenter for the activity by
 * activityId, onGoodsSelectChanged updates the count, hint and buy button, and onClick sends the
 * chosen goods to the order screen. A countdown of one-second main-thread ticks shows the time to
 * the start or end, reloads when the start arrives and disables buying at the end. Sharing needs
 * storage permission and both shareInfo and activityInfo, either at the tap or after request 200
 * is granted. activityInfo, goodsAdapter and shareInfo are never assigned in this class and are
 * null-checked before use.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.HomeApi;
import app.combination.ui.ActivityInfoCallback;
import app.combination.ui.CombinationShareProvider;
import app.dialog.DateUtils;
import app.home.presell.CombinationPresenter;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiUrls;
import app.order.model.ActivityInfo;
import app.order.model.CouponHomeInfo;
import app.order.model.GoodsDetail2;
import app.shared.contract.Loadable;
import app.shared.contract.SharableCallback;
import app.ui.debounce.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 组合购：从活动商品中任选 N 件，按组合价下单
 */
@Route(path = "/combination/home")
public class CombinationActivity extends BaseActivity implements SharableCallback {

    /**
     * Filled from the "id" intent extra by CombinationActivity$$ARouter$$Autowired; onReload and
     * buildComposeUrl both read it.
     */
    @Autowired(name = "id")
    public String activityId;

    @BindView(R.id.empty_layout)
    public View emptyLayout;
    @BindView(R.id.top_bg_iv)
    public ImageView topBgIv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.bottom_layout)
    public View bottomLayout;
    @BindView(R.id.buy_layout)
    public View buyLayout;
    @BindView(R.id.sel_title_tv)
    public TextView selTitleTv;
    @BindView(R.id.hint_tv)
    public TextView hintTv;
    @BindView(R.id.explain_tv)
    public TextView explainTv;
    @BindView(R.id.number_tv)
    public TextView numberTv;
    @BindView(R.id.count_tv)
    public TextView countTv;
    @BindView(R.id.buy_btn)
    public Button buyBtn;

    public Loadable presenter;
    public ActivityInfo activityInfo;
    public CombinationGoodsAdapter goodsAdapter;
    public CouponHomeInfo shareInfo;
    public Bitmap shareBitmap;
    /**
     * Seconds of the running countdown: below zero counts up to the start, above zero down to
     * the end.
     */
    public long countdownSeconds;
    /**
     * Ticks run on the main looper, so tick may touch views directly; countdownTick is one fixed
     * Runnable so removeCallbacks can cancel whatever tick is pending.
     */
    public final Handler countdownHandler = new Handler(Looper.getMainLooper());
    public final Runnable countdownTick = this::tick;

    /**
     * Share link to the H5 combination page of this activity.
     */
    public static String buildComposeUrl(CombinationActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activityId", activity.activityId);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/compose"), params);
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "组合购";
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // If checkPermission returns false nothing opens now; onRequestPermissionsResult
                // opens the dialog under the same conditions once request 200 is granted.
                if (CommonUtils.checkPermission(activity, 200, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && shareInfo != null && activityInfo != null) {
                    ShareHelper.showShareDialog(CombinationActivity.this, new CombinationShareProvider(CombinationActivity.this));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination);
        // The presenter must exist before onReload, which casts it to CombinationPresenter.
        presenter = new CombinationPresenter(this);
        showLoading();
        onReload();
        // Requests the "compose_share" detail apart from the activity load; the answer goes to
        // ActivityInfoCallback.
        HomeApi.getInstance().getDetail("compose_share", new ActivityInfoCallback(this));
    }

    @Override
    public void onReload() {
        ((CombinationPresenter) presenter).loadActivity(activityId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && shareInfo != null && activityInfo != null) {
            ShareHelper.showShareDialog(this, new CombinationShareProvider(this));
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the pending tick stops the countdown from touching views after the screen is
        // gone.
        countdownHandler.removeCallbacks(countdownTick);
        CommonUtils.recycleBitmap(shareBitmap);
        super.onDestroy();
    }

    /**
     * The selection changed: shows the count against the number to choose, stops adding at that
     * number and allows buying exactly then.
     */
    public void onGoodsSelectChanged(List<GoodsDetail2> list, int position, GoodsDetail2 goods) {
        if (activityInfo == null) {
            return;
        }
        // Example with optional 3: one chosen gives left 2, hint 还需选择2件, buy disabled, adding
        // allowed; three chosen gives left 0, buy enabled, adding blocked; four would clamp left
        // to 0 and keep buy disabled.
        int optional = activityInfo.getOptional();
        int count = ((CombinationPresenter) presenter).sumNumbers(list);
        numberTv.setText(String.valueOf(count));
        countTv.setText(String.format("/%s件", optional));
        int left = Math.max(0, optional - count);
        hintTv.setText(left > 0 ? String.format("还需选择%s件", left) : "已选满，可以下单啦");
        buyBtn.setEnabled(count == optional);
        boolean canAdd = count < optional;
        // The list is redrawn only when canAdd flips, and the redraw is posted so it runs after
        // the current callback instead of inside it.
        if (goodsAdapter != null && goodsAdapter.canAdd != canAdd) {
            goodsAdapter.canAdd = canAdd;
            recyclerView.post(goodsAdapter::notifyDataSetChanged);
        }
    }

    public void showEnded() {
        // Cancels any pending tick so the ended text is not overwritten.
        countdownHandler.removeCallbacks(countdownTick);
        timeTv.setText("活动已结束");
        buyBtn.setEnabled(false);
    }

    /**
     * Starts the countdown from seconds: negative until the start, positive until the end.
     */
    public void startCountdown(long seconds) {
        countdownSeconds = seconds;
        // Dropping a pending tick first keeps a single chain of ticks; two chains would count
        // twice a second.
        countdownHandler.removeCallbacks(countdownTick);
        tick();
    }

    /**
     * Shows the value, steps it one second toward zero and schedules the next tick. From -2: shows
     * 2, goes to -1; a second later shows 1, reaches 0 and reloads without rescheduling. From 2:
     * shows 2, then 1, then at 0 calls showEnded, so nothing stays pending after either end.
     */
    public void tick() {
        if (countdownSeconds < 0) {
            timeTv.setText(String.format("距开始 %s", DateUtils.formatSecondsAsClock(-countdownSeconds)));
            countdownSeconds++;
            if (countdownSeconds == 0) {
                // Started: reload to show the running activity.
                onReload();
                return;
            }
        } else if (countdownSeconds > 0) {
            timeTv.setText(String.format("距结束 %s", DateUtils.formatSecondsAsClock(countdownSeconds)));
            countdownSeconds--;
        } else {
            showEnded();
            return;
        }
        countdownHandler.postDelayed(countdownTick, 1000L);
    }

    /**
     * Buys the chosen goods together: the order screen gets the chosen items, the activity and
     * its combination price.
     */
    public void onClick() {
        if (!CommonUtils.checkLogin(this) || activityInfo == null || goodsAdapter == null) {
            return;
        }
        // Only goods with a positive number go to the order, each with its own count; null rows
        // are skipped, and an empty choice opens nothing.
        ArrayList<GoodsDetail2> chosen = new ArrayList<>();
        for (GoodsDetail2 goods : goodsAdapter.items) {
            if (goods != null && goods.getNumber() > 0) {
                chosen.add(goods);
            }
        }
        if (chosen.isEmpty()) {
            return;
        }
        // The order screen gets the list as "list", the activity type as "type", the activity id
        // as "id" and the combination price under "PRICE".
        ARouter.getInstance().build("/combination/commit_order")
                .withSerializable("list", chosen)
                .withInt("type", activityInfo.getType())
                .withString("id", activityId)
                .withString("PRICE", activityInfo.getCompose_price())
                .navigation(this);
    }
}
