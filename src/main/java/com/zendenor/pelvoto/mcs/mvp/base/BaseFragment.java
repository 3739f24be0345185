/*
 * A generic base for MVP screens built as fragments. It wraps the subclass content view inside a
 * shared layout that also holds loading, empty-data, failed and not-found state views, and it
 * exposes the view operations that the injected presenter calls. The presenter and a UI observable
 * are injected into mPresenter and mUiThreadObs, and the presenter's onCreate runs once: when the
 * activity is created, or in lazy mode when the fragment is first shown. Toasts, dialogs and
 * state-view changes are deferred by subscribing to mUiThreadObs or to a one-item observable on
 * the main thread, and most of them skip their work once the host activity or target view is gone.
 * Navigation goes through ARouter after the path passes through HybridRouter.boxingUrl.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.GlobalRouterCallback;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.IFragment;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.mvp.PageListLoad;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.kit.state.FailedView;
import com.zendenor.pelvoto.mcs.ui.kit.state.LoadingView;
import com.zendenor.pelvoto.mcs.ui.kit.state.NoFoundView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 抽象Fragment
 *
 */

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment, IView {
    /**
     * Root inflated from the shared base layout; the state-view lookups and the ButterKnife
     * binding all search inside it.
     */
    private View fragmentView;
    private Unbinder mUnbinder;
    /**
     * Guards presenterCreate so the presenter's onCreate runs once, even though activity creation
     * and visibility changes can each call it.
     */
    private boolean mHasCreated;

    /**
     * Set by the members injector and null until injection, which is why each presenter access
     * here checks for null.
     */
    @Inject
    protected P mPresenter;
    @Inject
    protected Observable mUiThreadObs;

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The handler binds to the looper of the calling thread, which is the main thread for
        // fragment callbacks. postDelayed needs onAttach to have run first.
        mHandler = new MyHandler();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout params are dropped and the fragment
        // container sizes the root.
        fragmentView = inflater.inflate(R.layout.fragment_base, null);

        // getView() is still null inside onCreateView, so the lookup is handed fragmentView
        // explicitly.
        RelativeLayout layout = $(fragmentView, R.id.rl_container);
        View contentView = onCreateContentView(inflater);
        if (contentView != null) {
            // A view can have only one parent; addView would throw IllegalStateException if the
            // content view were still attached elsewhere.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            layout.addView(contentView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // Runs after the content view is added. It reads the presenter to choose the empty-view
        // refresh listener, so injection must already have happened.
        initStateView();
        return fragmentView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In lazy mode the presenter is created here only if the fragment is already visible and
        // not hidden; otherwise it waits until onHiddenChanged or setUserVisibleHint shows it.
        if (!useLazyMode() || (getUserVisibleHint() && !isHidden())) {
            presenterCreate();
        }
    }

    /**
     * Presenter Created
     */
    private synchronized void presenterCreate() {
        // A null presenter returns without setting mHasCreated, so a later visibility call can
        // still create it once the presenter is set.
        if (mHasCreated || getPresenter() == null) {
            return;
        }
        mHasCreated = true;
        getPresenter().onCreate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the fragment (hidden false) creates the presenter; hiding it never destroys
        // it.
        if (!useLazyMode() || hidden) {
            return;
        }
        presenterCreate();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint matters; a fragment that stops being visible keeps its created
        // presenter.
        if (!useLazyMode() || !isVisibleToUser) {
            return;
        }
        presenterCreate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() != null) {
            // Results delivered to this fragment are forwarded to the presenter unchanged.
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mUnbinder = null;
    }

    private LoadingView mLoadingView;
    private EmptyDataView mEmptyDataView;
    private FailedView mFailedView;
    private NoFoundView mNoFoundView;
    private Toast mToast;

    private void initStateView() {
        mLoadingView = $(fragmentView, R.id.view_loading);
        mEmptyDataView = $(fragmentView, R.id.view_empty_data);
        mFailedView = $(fragmentView, R.id.fv_network_failed);
        mNoFoundView = $(fragmentView, R.id.view_not_found);

        // Pull-to-refresh on the empty view is wired only for presenters implementing
        // PageListLoad. The presenter is read again at refresh time, so a refresh after it becomes
        // null does nothing.
        if (getPresenter() != null && getPresenter() instanceof PageListLoad) {
            mEmptyDataView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (getPresenter() != null) {
                        ((PageListLoad) getPresenter()).pageRefresh();
                    }
                }
            });
        } else {
            mEmptyDataView.setRefreshListener(null);
        }
        mFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFailedView(v);
            }
        });
        mNoFoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the not-found view opens the main activity at its home page index
                // without finishing the current activity.
                routing("/ui/home/MainActivity", new Intent().putExtra("key_show_index", HomeContract.HOMEPAGE_INDEX), false);
            }
        });
    }

    @Override
    public boolean useLazyMode() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean isFragment() {
        return true;
    }

    @Override
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Returns null while detached. Any host that does not extend BaseActivity makes this cast
        // throw ClassCastException.
        return activity != null ? (BaseActivity) activity : null;
    }

    /**
     * EventBus 消息接收器
     *
     * @param msg 消息体
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "key_library_event_tag")
    public void onReceive(Message msg) {
        // Messages that arrive before the presenter is injected, or after it reports destroyed,
        // are dropped.
        if (getPresenter() == null || getPresenter().getDestroyFlag()) {
            return;
        }
        getPresenter().onEventBusReceive(msg);
    }

    @Override
    public void initView() {
        // Called from BasePresenter.onCreate, so in lazy mode the ButterKnife fields stay unbound
        // until the fragment is first shown.
        mUnbinder = ButterKnife.bind(this, fragmentView);
    }

    @Override
    public void onClickFailedView(View v) {
        if (getPresenter() != null) {
            // The failed view is hidden before the retry so the retry can show loading or failure
            // again; with no presenter, the failed view stays up.
            failedView(false);
            getPresenter().retryNetWork();
        }
    }

    @Override
    public void fullScreen(boolean fullscreen) {

    }

    @Override
    public void setTitleText(@StringRes int res, String text) {

    }

    @Override
    public void setSearchHint(@StringRes final int res, final String text) {

    }

    @Override
    public void showUIHeader(boolean isShow) {

    }

    @Override
    public Intent getActivityIntent() {
        // Fragments report no activity intent; their arguments come through getFragmentArgs
        // instead.
        return null;
    }

    @Override
    public Bundle getFragmentArgs() {
        return getArguments();
    }

    @Override
    public void showToast(@StringRes int res) {
        // getString needs an attached fragment, so a detached fragment silently drops the message.
        if (getBaseActivity() == null) {
            return;
        }
        showToast(getString(res));
    }

    @Override
    public void showToast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastLong(@StringRes int res) {
        if (getBaseActivity() == null) {
            return;
        }
        showToastLong(getString(res));
    }

    @Override
    public void showToastLong(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    @SuppressLint("CheckResult")
    private void toast(final String text, final int duration) {
        // The activity is checked when the main-thread callback runs, not at call time.
        mUiThreadObs.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseActivity activity = getBaseActivity();
                if (activity == null) {
                    return;
                }
                // The previous toast is always cancelled first, so showToast with an empty text,
                // or a negative duration, only clears the toast that is showing.
                if (mToast != null) {
                    mToast.cancel();
                }
                if (StringUtil.isEmpty(text) || duration < 0) {
                    return;
                }
                mToast = Toast.makeText(activity, text, duration);
                mToast.show();
            }
        });
    }

    @Override
    public void showSingleKeyDialog(String title, String content, String posiBtn, SimpleUiDialog.Callback callback) {
        showSimpleDialog(title, content, posiBtn, null, false, true, callback);
    }

    @Override
    public void showDoubleKeyDialog(String title, String content, String posiBtn, String negaBtn, SimpleUiDialog.Callback callback) {
        showSimpleDialog(title, content, posiBtn, negaBtn, true, true, callback);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showSimpleDialog(final String title, final String content, final String posiBtn, final String negaBtn,
                                 final boolean showNegaBtn, final boolean cancelable, @Nullable final SimpleUiDialog.Callback callback) {
        // mUiThreadObs already emits on the main thread, so the dialog is built there. That runs
        // later, so a fragment detached by then shows nothing.
        mUiThreadObs.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (getBaseActivity() == null) {
                    return;
                }
                // A null title or positive text falls back to string resources. The negative
                // button is added only when showNegaBtn is true, so showSingleKeyDialog gets a
                // single button.
                SimpleUiDialog dialog = new SimpleUiDialog(getBaseActivity(), getChildFragmentManager())
                        .setTitle(title != null ? title : getString(R.string.tips))
                        .setContent(content)
                        .setPositiveBtn(posiBtn != null ? posiBtn : getString(R.string.confirm))
                        .setCancelable(cancelable)
                        .setCallback(callback);
                if (showNegaBtn) {
                    dialog.setNegativeBtn(negaBtn != null ? negaBtn : getString(R.string.cancel));
                }
                dialog.show();
            }
        });
    }

    @Override
    public void loadingView(boolean show) {
        loadingView(show, R.string.loading);
    }

    @Override
    public void loadingView(boolean show, @StringRes int res) {
        // Checked here because getString needs an attached fragment; the String overload checks
        // again for direct callers.
        if (getBaseActivity() == null) {
            return;
        }
        loadingView(show, getString(res));
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadingView(final boolean show, final String text) {
        if (getBaseActivity() == null) {
            return;
        }
        mUiThreadObs.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // getParent() is null once the state view is out of the hierarchy, and then the
                // update is skipped.
                if (mLoadingView == null || mLoadingView.getParent() == null) {
                    return;
                }
                mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
                // The text is set even when hiding, so loadingView(false) also resets the label to
                // the default loading string.
                mLoadingView.setText(text);
            }
        });
    }

    @Override
    public void emptyView(boolean show) {
        emptyView(show, R.string.empty_data);
    }

    @Override
    public void emptyView(boolean show, @StringRes int res) {
        if (getBaseActivity() == null) {
            return;
        }
        emptyView(show, getString(res));
    }

    @SuppressLint("CheckResult")
    @Override
    public void emptyView(final boolean show, final String text) {
        if (getBaseActivity() == null) {
            return;
        }
        mUiThreadObs.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mEmptyDataView == null || mEmptyDataView.getParent() == null) {
                    return;
                }
                mEmptyDataView.setVisibility(show ? View.VISIBLE : View.GONE);
                mEmptyDataView.setText(text);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void emptyView(final boolean show, final String text, final boolean btShow, final String btText, final EmptyDataView.ClickListener listener) {
        // Uses a one-item Observable.just(0) instead of mUiThreadObs and has no activity check;
        // the button is set only when btShow is true.
        Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (mEmptyDataView == null || mEmptyDataView.getParent() == null) {
                    return;
                }
                mEmptyDataView.setVisibility(show ? View.VISIBLE : View.GONE);
                if (btShow) {
                    mEmptyDataView.setBtVisit(btText, listener);
                }
                mEmptyDataView.setText(text);
            }
        });
    }

    @Override
    public void failedView(boolean show) {
        // The failed view's default text is the refresh string, resolved through getString.
        failedView(show, R.string.refresh);
    }

    @Override
    public void failedView(boolean show, @StringRes int res) {
        if (getBaseActivity() == null) {
            return;
        }
        failedView(show, getString(res));
    }

    @SuppressLint("CheckResult")
    @Override
    public void failedView(final boolean show, final String text) {
        if (getBaseActivity() == null) {
            return;
        }
        mUiThreadObs.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mFailedView == null || mFailedView.getParent() == null) {
                    return;
                }
                mFailedView.setVisibility(show ? View.VISIBLE : View.GONE);
                mFailedView.setText(text);
            }
        });
    }

    @Override
    public void userUnavailable(final String text, final @StringRes int res) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void notFoundView(final boolean show) {
        // Only toggles visibility; unlike the other state views, it sets no text.
        Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (mNoFoundView == null || mNoFoundView.getParent() == null) {
                    return;
                }
                mNoFoundView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public FrameLayout getMapView() {
        return null;
    }

    @Override
    public void routing(String path, Intent extras, boolean finish) {
        FragmentActivity activity = this.getActivity();
        if (!AppUtil.checkActivityState(activity) || StringUtil.isEmpty(path)) {
            return;
        }
        // The path is converted by HybridRouter.boxingUrl before ARouter builds the route;
        // navigation callbacks go to a GlobalRouterCallback built on the application context.
        String routerPath = HybridRouter.boxingUrl(path);
        // With no extras a fresh Intent is used, and only the intent's extras bundle is passed to
        // ARouter, so its action and data are not carried.
        Intent intent = extras == null ? new Intent() : extras;
        ARouter.getInstance().build(routerPath).with(intent.getExtras()).navigation(activity, new GlobalRouterCallback(activity.getApplicationContext()));
        if (finish) {
            // When finish is true, the host activity is closed right after navigation is
            // requested.
            activity.finish();
        }
    }

    @Override
    public void routingForResult(String path, Intent extras, final int resultCode) {
        BaseActivity activity = getBaseActivity();
        if (!AppUtil.checkActivityState(activity) || StringUtil.isEmpty(path)) {
            return;
        }
        String routerPath = HybridRouter.boxingUrl(path);
        Intent intent = extras == null ? new Intent() : extras;
        // The resultCode argument is passed to ARouter as the request code, and the launch is made
        // from the host activity.
        ARouter.getInstance().build(routerPath).with(intent.getExtras()).navigation(activity, resultCode);
    }

    @Override
    public void setActivityResult(int resultCode, Intent data) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }

    @Override
    public void finishActivity() {
        BaseActivity activity = getBaseActivity();
        if (AppUtil.checkActivityState(activity)) {
            activity.finish();
        }
    }

    private MyHandler mHandler;

    @Override
    public void postDelayed(final Runnable runnable, long delayMillis) {
        // A negative delay posts at once; zero still goes through postDelayed, which then behaves
        // like post.
        if (delayMillis < 0) {
            mHandler.post(runnable);
        } else {
            mHandler.postDelayed(runnable, delayMillis);
        }
    }

    protected <T extends View> T $(@IdRes int resId) {
        return $(null, resId);
    }

    protected <T extends View> T $(View v, @IdRes int resId) {
        // With a view given, the search starts there. Otherwise it uses getView(), which is null
        // before onCreateView returns, so $(id) then returns null.
        if (v != null) {
            return v.findViewById(resId);
        }
        return getView() != null ? getView().<T>findViewById(resId) : null;
    }

    /**
     * A static nested class, so the handler keeps no reference to the fragment; it ignores
     * messages and only runs posted runnables.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

        }
    }
}
