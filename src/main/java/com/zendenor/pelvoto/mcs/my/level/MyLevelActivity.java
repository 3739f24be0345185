/*
 * Shows the member's level, its welfare items and the active value. Each load starts two requests
 * side by side: member statistics fill the active value, and "/member/level" fills the level and
 * welfare rows through showLevel. Only the level request ends the refresh or switches the screen
 * to the retry prompt; a failed statistics request is only logged, so a level can appear with an
 * old or empty active value. Tapping the active-value row opens the active-value route.
 */
package com.zendenor.pelvoto.mcs.my.level;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.DefaultRepository;
import app.activity.HomeApi;
import app.activity.ProductDetailCallback;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.LevelInfo;
import app.order.model.UserStats;
import app.ui.debounce.DebouncedClickListener;

/**
 * 我的等级: the member's level with the welfare it brings, and the active value that raises it.
 */
@Route(path = "/my/level/home")
public class MyLevelActivity extends BaseActivity {
    public TextView levelTv;
    public TextView activeValueTv;
    public LinearLayout welfareLayout;

    @Override
    public String getTitleExtra() {
        return "我的等级";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_level);
        levelTv = findViewById(R.id.level_tv);
        activeValueTv = findViewById(R.id.active_value_tv);
        welfareLayout = findViewById(R.id.welfare_layout);
        findViewById(R.id.active_value_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance().build("/my/level/activity_value").navigation();
            }
        });
        // The loading prompt is shown before the first requests; later reloads run the same
        // onReload with both requests again.
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        HomeApi.getInstance().getMemberStatistics(new ResponseCallback2<UserStats>() {
            @Override
            public void onSuccessResponse(UserStats response) {
                if (response != null) {
                    // A null statistics response leaves the previous text in place; the value is
                    // shown as a plain number.
                    activeValueTv.setText(String.valueOf(response.getActive_value()));
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                DebugLog.error(ApiClient.handleErrorCode(activity, errorCode, msg));
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseError(activity, error));
            }
        });
        ApiClient.getInstance().get("/member/level", null, new ProductDetailCallback(DefaultRepository.getInstance(), new ResponseCallback2<LevelInfo>() {
            @Override
            public void onSuccessResponse(LevelInfo response) {
                // finishRefresh runs before the null check, so an empty body still ends the
                // refresh but leaves the previous level on screen.
                finishRefresh();
                if (response != null) {
                    showLevel(response);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                DebugLog.error(ApiClient.handleErrorCode(activity, errorCode, msg));
                setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseError(activity, error));
                setLoadErrorRetry();
            }
        }));
    }

    /**
     * The level and one line per welfare item of it.
     */
    public void showLevel(LevelInfo level) {
        // Example: grade 3 shows "Lv3".
        levelTv.setText(String.format("Lv%s", level.getGrade()));
        // Old rows are removed first so a reload replaces the welfare list instead of adding to
        // it; a null list then leaves it empty.
        welfareLayout.removeAllViews();
        if (level.getMember_welfare_log() == null) {
            return;
        }
        for (LevelInfo.WelfareItem item : level.getMember_welfare_log()) {
            // Inflating with attachToRoot false returns the item view itself, which the cast to
            // TextView needs; with true it would return welfareLayout and the cast would fail.
            TextView line = (TextView) getLayoutInflater().inflate(R.layout.item_level_welfare, welfareLayout, false);
            // Example: name "Coupon" and number 2 give "Coupon x2".
            line.setText(String.format("%s x%s", item.getName(), item.getNumber()));
            welfareLayout.addView(line);
        }
    }
}
