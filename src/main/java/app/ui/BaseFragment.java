/*
 * Base for fragments that build their root view once and wrap it, depending on flags, in a
 * PromptLayout for loading, content and error states and in a pull-to-refresh layout. onCreate
 * runs initData before onCreateView, so flags set there shape the view. Pull-to-refresh and error
 * retry both reload through loadData. The shared refreshing flag tells finishRefresh which state
 * to leave.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelvoto.baselibrary.ui.JSwipeRefreshLayout;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;

public abstract class BaseFragment extends Fragment {
    /**
     * Set after the first onViewCreated; because rootView is cached, later calls get the same view
     * and skip binding and init.
     */
    public boolean bound;

    public View rootView;

    public JSwipeRefreshLayout refreshLayout;
    public PromptLayout promptLayout;
    public Fragment currentFragment;

    /**
     * Refresh wrapping needs refreshEnabled true and refreshDisabled false; prompt wrapping
     * likewise needs promptEnabled true and promptDisabled false, as checked in onCreateView.
     */
    public boolean refreshEnabled;
    /**
     * True from a pull gesture until setRefreshing(false) runs; finishRefresh and
     * setLoadErrorRetry use it to stop the spinner.
     */
    public boolean refreshing;
    public boolean refreshDisabled;
    public boolean useRecyclerView;

    public boolean promptEnabled = true;
    public boolean promptDisabled;

    /**
     * Captured in onAttach and used by the view-building helpers, so they need the fragment
     * attached first.
     */
    public Context context;

    @Override
    public Context getContext() {
        if (context != null) {
            return context;
        }
        return super.getContext();
    }

    public final void wrapInRefreshLayout(View contentView) {
        JSwipeRefreshLayout refreshLayout;
        if (useRecyclerView) {
            refreshLayout = new RefreshLayoutForRecycleView(context);
        } else {
            refreshLayout = new JSwipeRefreshLayout(context);
        }
        refreshLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registers the pull listener and stores the layout that onCreateView returns as root.
        setRefreshLayout(refreshLayout);
    }

    public void finishRefresh() {
        // After a pull refresh the spinner stops with a success toast; after any other load the
        // prompt switches to content instead.
        if (refreshing) {
            setRefreshing(false);
            CommonUtils.showToast(context, "刷新成功");
        } else if (promptEnabled && promptLayout != null) {
            promptLayout.showContent();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the built view when the fragment's view is recreated, such as on return from the
        // back stack.
        if (rootView == null) {
            View contentView = inflater.inflate(getLayoutId(), null, false);
            // Example: refreshEnabled true with default prompt flags gives refresh layout around
            // prompt layout around content; refreshEnabled false gives prompt layout around
            // content.
            if (!refreshEnabled || refreshDisabled) {
                if (promptEnabled && !promptDisabled) {
                    PromptLayout promptLayout = new PromptLayout(context);
                    promptLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    this.promptLayout = promptLayout;
                    rootView = promptLayout;
                } else {
                    rootView = contentView;
                }
            } else {
                // The prompt layout, if used, sits inside the refresh layout
                if (promptEnabled && !promptDisabled) {
                    PromptLayout promptLayout = new PromptLayout(context);
                    promptLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    this.promptLayout = promptLayout;
                    contentView = promptLayout;
                }
                wrapInRefreshLayout(contentView);
                rootView = refreshLayout;
            }
        }
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!bound) {
            ButterKnife.bind(this, view);
            initViews(view);
            initListeners();
            bound = true;
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public void initData() {
    }

    public void initListeners() {
    }

    public void loadData() {
    }

    public int getColorCompat(int color) {
        return ContextCompat.getColor(context, color);
    }

    public void showLoading() {
        if (promptEnabled && promptLayout != null) {
            promptLayout.showLoading();
        }
    }

    public void showContent() {
        if (promptEnabled && promptLayout != null) {
            promptLayout.showContent();
        }
    }

    public void setLoadErrorRetry() {
        if (refreshing) {
            setRefreshing(false);
        }
        if (promptEnabled && promptLayout != null) {
            // A retry tap shows the loading view and reloads through loadData.
            promptLayout.setLoadError(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    showLoading();
                    loadData();
                }
            });
        }
    }

    public void setRefreshLayout(final JSwipeRefreshLayout refreshLayout) {
        // A null layout is logged and ignored, leaving any earlier layout in place.
        if (refreshLayout == null) {
            DebugLog.error("未配置刷新isRefresh为true，refreshLayout is null");
            return;
        }
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the load as a refresh, so finishRefresh stops the spinner rather than
                // switching the prompt.
                refreshing = true;
                loadData();
            }
        });
    }

    public void setRefreshing(boolean refreshing) {
        // Does nothing, not even to the refreshing flag, unless refresh is enabled and a layout
        // exists.
        if (!refreshEnabled || refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(refreshing);
        this.refreshing = refreshing;
    }

    public int toDp(float pxValue) {
        return CommonUtils.pxToDip(context, pxValue);
    }

    public float toPx(float dpValue) {
        return CommonUtils.dpToPxFloat(context, dpValue);
    }

    public void switchFragment(int resId, Fragment targetFragment) {
        FragmentManager sFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = sFragmentManager.beginTransaction();
        // Cases: the first call adds the target; a new target hides the current one and adds
        // itself; an already added target hides the current one and is shown; the same target
        // changes nothing but still commits.
        if (currentFragment != null) {
            if (currentFragment != targetFragment) {
                if (!targetFragment.isAdded()) {
                    transaction.hide(currentFragment);
                    transaction.add(resId, targetFragment);
                } else {
                    transaction.hide(currentFragment);
                    transaction.show(targetFragment);
                }
            }
        } else {
            transaction.add(resId, targetFragment);
        }
        // Allows the commit after state is saved, at the cost of losing the change if that state
        // is restored.
        transaction.commitAllowingStateLoss();
        // Recorded even when unchanged, so the next switch hides this fragment.
        currentFragment = targetFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
}
