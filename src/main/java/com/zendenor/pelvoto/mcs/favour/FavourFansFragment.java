/*
 * Fan-benefits screen. initViews sizes a top placeholder to the status-bar height, adopts the
 * layout's PromptLayout when present, creates a WishFansPresenter with this fragment as its view
 * and shows the loading state. Both onResume and loadData call registerListeners, which sends two
 * HomeApi requests whose callbacks share that one presenter. onFansItemClick turns a tapped
 * HomeBanner into a JumpTarget for CommonUtils.handleJump, behind a debounce check, and reports
 * the click to the analytics helper.
 */
package com.zendenor.pelvoto.mcs.favour;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvoto.baselibrary.ui.PromptLayout;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.adapter.BaseListAdapter;
import app.ui.debounce.DebouncedClickListener;
import app.dialog.DebugLog;
import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.activity.HomeApi;
import app.order.model.HomeBanner;
import app.order.model.JumpTarget;
import app.wish.contract.WishHolder;
import app.wish.contract.WishTaskListener;
import app.favour.presenter.WishFansPresenter;
import app.favour.presenter.WishFansCallback;
import app.favour.presenter.WishRecommendCallback;

import java.util.List;

/**
 * 粉丝福利
 */
public class FavourFansFragment extends BaseFragment implements WishTaskListener {
    @BindView(R.id.placeholder)
    public View placeholder;
    @BindView(R.id.gridView)
    public GridView gridView;
    @BindView(R.id.promptLayout)
    public PromptLayout promptLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public BaseListAdapter<HomeBanner> fansAdapter;
    public WishHolder presenter;
    public FavourRecommendAdapter recommendAdapter;

    /**
     * Attaches an empty Bundle, so getArguments() returns a bundle rather than null.
     */
    public static FavourFansFragment newInstance() {
        Bundle accept = new Bundle();
        FavourFansFragment fragment = new FavourFansFragment();
        fragment.setArguments(accept);
        return fragment;
    }

    @Override
    public void initData() {
        // Read by BaseFragment. Because promptEnabled is set, initViews hands promptLayout over as
        // the base's promptLayout; the layout brings its own, so the base wraps none around it.
        promptEnabled = true;
        promptDisabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favour_fans;
    }

    @Override
    public void initViews(View rootView) {
        //顶部placeholder背景设定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            placeholder.setBackgroundColor(getColorCompat(R.color.bg_normal));
        } else {
            placeholder.setBackgroundColor(getColorCompat(R.color.bg_hint));
        }
        //设置高度为状态栏高度
        placeholder.getLayoutParams().height = CommonUtils.getStatusBarHeight(context);

        // A missing promptLayout is only logged, and the base's promptLayout then stays unset.
        if (promptLayout == null) {
            DebugLog.error("未配置刷新isPrompt为true，refreshLayout is null");
        } else {
            super.promptLayout = promptLayout;
        }

        //初始化數據
        presenter = new WishFansPresenter(this);

        // Only the loading state is shown here; no request goes out until onResume or loadData
        // calls registerListeners, which needs the presenter created just above.
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so both requests are sent again each time the user returns to this
        // screen.
        registerListeners();
    }

    @Override
    public void loadData() {
        // Sends the same two requests as onResume.
        registerListeners();
    }

    //九宫格點擊事件
    @SensorsDataInstrumented
    public void onFansItemClick(List<HomeBanner> items, AdapterView<?> parent, View view, int position, long id) {
        // When this returns false for a quick repeat tap, the jump is skipped, but the tracking
        // call at the end still runs.
        if (DebouncedClickListener.tryAcquireClick()) {
            // position must lie within items; an out-of-range index throws.
            HomeBanner homeBanner = items.get(position);
            if (homeBanner == null) {
                // A null entry is still reported before returning, so each tap is tracked exactly
                // once on every path.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            int type = homeBanner.getType();
            int relatedType = homeBanner.getRelated_type();
            String realId = homeBanner.getReal_id();
            String childId = homeBanner.getChild_id();
            String androidUrl = homeBanner.getAndroid_url();

            //点击跳转
            JumpTarget jumpTarget = new JumpTarget(type, relatedType, realId, childId, androidUrl, "");
            // The five banner fields go into the JumpTarget in this order, followed by an empty
            // last argument; handleJump resolves the destination using context.
            CommonUtils.handleJump(context, jumpTarget);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * presenter must be a WishFansPresenter, or either cast throws ClassCastException. Both
     * requests share that one presenter.
     */
    public final void registerListeners() {
        // The two requests are independent; nothing here fixes the order in which their responses
        // arrive.
        HomeApi.getInstance().getAreas(6, new WishFansCallback((WishFansPresenter) presenter));
        HomeApi.getInstance().getCarousel(6, new WishRecommendCallback((WishFansPresenter) presenter));
    }
}
