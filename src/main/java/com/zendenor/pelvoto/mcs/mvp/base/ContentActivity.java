/*
 * Base activity that builds a page from a title header, a content container and four state views
 * (loading, empty, failed, not found), and lets presenters show or hide those views. doOnCreate
 * takes one of two paths. By default it inflates activity_base_title, gets the header from
 * onCreateHeader and the content from onCreateContentView, and places the content in the
 * container. When getCustomRootView returns a handler, the handler supplies the root view and
 * receives the header and state views, detached from a separately inflated activity_base_title.
 * After the views exist, listeners are wired and the presenter's onCreate runs. Each show/hide
 * call is posted to the main thread with RxJava and only acts on a view that has a parent.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.mvp.IActivity;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.PageListLoad;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.kit.state.FailedView;
import com.zendenor.pelvoto.mcs.ui.kit.state.LoadingView;
import com.zendenor.pelvoto.mcs.ui.kit.state.NoFoundView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 页面通用的封装，其中包含LoadingView,EmptyDataView,FailedView,以及对它们的基本处理
 */

public abstract class ContentActivity<P extends IPresenter> extends BaseActivity<P>
        implements UIHeader.Listener {
    /**
     * Created by the subclass in onCreateHeader during doOnCreate; showUIHeader, setTitleText and
     * setContainerBelowHeader dereference it, so they must not run before doOnCreate.
     */
    protected UIHeader mUIHeader;
    private RelativeLayout mContainer;
    private LoadingView mLoadingView;
    private EmptyDataView mEmptyDataView;
    private FailedView mFailedView;
    private NoFoundView mNoFoundView;
    private View mPageContentView;
    /**
     * True when getCustomRootView returned a handler; in that mode mContainer is never assigned,
     * which is why setContainerBelowHeader returns early.
     */
    private boolean customRootView;

    @Override
    protected void doOnCreate() {
        // getCustomRootView is called a second time in the custom branch, so an override must
        // return a non-null handler on both calls.
        customRootView = getCustomRootView() != null;
        if (!customRootView) {
            setContentView(R.layout.activity_base_title);
            mContainer = $(R.id.rl_view_container);
            mLoadingView = $(R.id.view_loading);
            mEmptyDataView = $(R.id.view_empty_data);
            mFailedView = $(R.id.fv_network_failed);
            mNoFoundView = $(R.id.view_not_found);

            RelativeLayout mRelHeader = findViewById(R.id.rl_header);
            RelativeLayout mRlHeaderBackground = findViewById(R.id.rl_header_background);
            RelativeLayout mRlHeaderStatusBar = findViewById(R.id.rl_header_status_bar);
            RelativeLayout mRlHeaderContainer = findViewById(R.id.rl_header_container);

            mUIHeader = onCreateHeader(mRlHeaderContainer);
            // The outer header's height is computed by the UIHeader from the height the layout
            // declares for the inner header container.
            mRelHeader.getLayoutParams().height =
                    mUIHeader.calcUIHeaderHeight(mRlHeaderContainer.getLayoutParams().height);

            mUIHeader.setViews(mRelHeader, mRlHeaderBackground, mRlHeaderStatusBar);
            mUIHeader.setBackgroundValue(getUIHeaderBackgroundColor());

            initStateView();

            // The content view is created once and cached by getPageContentView. If it already has
            // a parent it is detached first, because adding a view that still has a parent throws
            // IllegalStateException.
            View viewPageContent = getPageContentView();
            if (viewPageContent != null) {
                if (viewPageContent.getParent() != null) {
                    ((ViewGroup) viewPageContent.getParent()).removeView(viewPageContent);
                }
                mContainer.addView(viewPageContent, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            IActivity.CustomeRootViewHandler cusRoot = getCustomRootView();
            // The handler builds the page root. If it returns null, no content view is set for the
            // activity, but the header and state views are still prepared and handed to it.
            View contentView = cusRoot.createCusRootView();
            if (contentView != null) {
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                if (useClickDismissKeyboard()) {
                    ScreenUtil.setClickToDismissKeyboard(contentView);
                }
                setContentView(contentView);
            }

            // Inflated without a parent only as a source of the standard header and state views;
            // this layout itself is never shown.
            ViewGroup contentLinearLayout = (ViewGroup) mInflater.inflate(R.layout.activity_base_title, null);
            RelativeLayout mRelHeader = contentLinearLayout.findViewById(R.id.rl_header);
            RelativeLayout mRlHeaderBackground = mRelHeader.findViewById(R.id.rl_header_background);
            RelativeLayout mRlHeaderStatusBar = mRelHeader.findViewById(R.id.rl_header_status_bar);
            RelativeLayout mRlHeaderContainer = mRelHeader.findViewById(R.id.rl_header_container);
            mUIHeader = onCreateHeader(mRlHeaderContainer);
            mRelHeader.getLayoutParams().height =
                    mUIHeader.calcUIHeaderHeight(mRlHeaderContainer.getLayoutParams().height);
            mUIHeader.setViews(mRelHeader, mRlHeaderBackground, mRlHeaderStatusBar);
            mUIHeader.setBackgroundValue(getUIHeaderBackgroundColor());

            mLoadingView = $(contentLinearLayout, R.id.view_loading);
            mEmptyDataView = $(contentLinearLayout, R.id.view_empty_data);
            mFailedView = $(contentLinearLayout, R.id.fv_network_failed);
            mNoFoundView = $(contentLinearLayout, R.id.view_not_found);

            // Each view is detached from the inflated layout so the handler can add it to its own
            // hierarchy, which would fail for a view that still has a parent.
            contentLinearLayout.removeView(mRelHeader);
            contentLinearLayout.removeView(mLoadingView);
            contentLinearLayout.removeView(mEmptyDataView);
            contentLinearLayout.removeView(mFailedView);
            contentLinearLayout.removeView(mNoFoundView);

            // From here the handler decides where these views go. The state-view methods below
            // only change a view once the handler has attached it, because they check getParent().
            cusRoot.setUIStateViews(mRelHeader, mLoadingView, mFailedView, mEmptyDataView, mNoFoundView);
        }
        // Runs on both paths, so the failed, not-found and empty views get their listeners
        // whichever branch created them.
        initStateView();

        // The presenter starts only after all views and listeners exist, so any state-view call it
        // makes in onCreate finds them in place.
        if (getPresenter() != null) {
            getPresenter().onCreate();
        }
    }

    private void initStateView() {
        if (mFailedView != null) {
            mFailedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickFailedView(v);
                }
            });
        }
        if (mNoFoundView != null) {
            mNoFoundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the home main activity with key_show_index set to
                    // HomeContract.HOMEPAGE_INDEX.
                    routing("/ui/home/MainActivity",new Intent().putExtra("key_show_index",HomeContract.HOMEPAGE_INDEX),false);
                }
            });
        }
        if(mEmptyDataView!=null){
            // The empty view offers pull-to-refresh only to a PageListLoad presenter; for any
            // other presenter, or none, the refresh listener is cleared with null.
            if(getPresenter()!=null && getPresenter() instanceof PageListLoad){
                mEmptyDataView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The presenter is looked up again when the refresh fires, rather than
                        // being captured when the listener is set.
                        if(getPresenter()!=null){
                            ((PageListLoad)getPresenter()).pageRefresh();
                        }
                    }
                });
            }else{
                mEmptyDataView.setRefreshListener(null);
            }
        }
    }

    @Override
    public void onClickFailedView(View v) {
        // With no presenter, the click does nothing and the failed view stays visible; otherwise
        // the view is hidden first and then retryNetWork runs.
        if (getPresenter() != null) {
            failedView(false);
            getPresenter().retryNetWork();
        }
    }

    /**
     * 读取内容View
     */
    private View getPageContentView() {
        // Creates the content view through onCreateContentView on the first call and returns the
        // cached view afterwards. The keyboard-dismiss hook is applied only in the block that
        // creates the view. If onCreateContentView returns null, the next call tries again.
        if (mPageContentView == null) {
            synchronized (Object.class) {
                if (mPageContentView == null) {
                    mPageContentView = onCreateContentView(mInflater);
                }

                if (mPageContentView != null && useClickDismissKeyboard()) {
                    ScreenUtil.setClickToDismissKeyboard(mPageContentView);
                }
            }
        }
        return mPageContentView;
    }


    @Override
    public void showUIHeader(boolean isShow) {
        mUIHeader.setHeaderVisible(isShow);
    }

    @Override
    public void setTitleText(@StringRes int titleResId, String title) {
        // A non-zero resource id takes precedence. With titleResId 0, the plain string is passed
        // instead, so setTitleText(0, "Orders") shows "Orders".
        mUIHeader.setWidget(UIHeaderWidget.Name.HW_TITLE, UIHeaderWidget.ViewType.TEXT_VIEW,
                titleResId != 0 ? titleResId : title);
    }

    @Override
    public void setSearchHint(@StringRes int searchbarHint, String myschedules) {
    }

    @Override
    public boolean onHeaderEvent(UIHeader.Event event, UIHeaderWidget.Name name,
                                 UIHeaderWidget.ViewType viewType, View v, String text) {
        // Only a click on the HW_LEFT1 widget is consumed, and it acts as back. Every other event
        // returns false, so callers can handle it.
        if (event == UIHeader.Event.CLICK) {
            if (name == UIHeaderWidget.Name.HW_LEFT1) {
                onBackPressed();
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadingView(boolean isShow) {
        // Each overload chain resolves the message to a string, first from the default resource
        // and then through getString, and ends in the String variant that does the work.
        loadingView(isShow, R.string.loading);
    }

    @Override
    public void loadingView(boolean isShow, @StringRes int msg) {
        loadingView(isShow, getString(msg));
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadingView(boolean isShow, String msg) {
        // The view update is moved to the main thread, so these methods may be called from
        // background threads. The update runs asynchronously, even when the call already comes
        // from the main thread. The result of subscribe is discarded, hence the CheckResult
        // suppression.
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // A view that has no parent, such as one a custom-root handler never
                        // added, is left untouched.
                        if (mLoadingView != null && mLoadingView.getParent() != null) {
                            mLoadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            mLoadingView.setText(msg);
                        }
                    }
                });

    }

    @Override
    public void emptyView(boolean isShow) {
        emptyView(isShow, R.string.empty_data);
    }

    @Override
    public void emptyView(boolean isShow, @StringRes int msg) {
        emptyView(isShow, getString(msg));
    }

    @SuppressLint("CheckResult")
    @Override
    public void emptyView(boolean isShow, String msg) {
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (mEmptyDataView != null && mEmptyDataView.getParent() != null) {
                            mEmptyDataView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            mEmptyDataView.setText(msg);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void emptyView(final boolean isShow, final String msg, final boolean needToVisit, final String nothing,
                          final EmptyDataView.ClickListener listener) {
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (mEmptyDataView != null && mEmptyDataView.getParent() != null) {
                            mEmptyDataView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            // When needToVisit is true, a visit button labelled with nothing and
                            // calling listener is set; when false, that setup is skipped and any
                            // earlier button state stays as it was.
                            if (needToVisit) {
                                mEmptyDataView.setBtVisit(nothing, listener);
                            }
                            mEmptyDataView.setText(msg);
                        }
                    }
                });

    }

    @Override
    public void failedView(boolean isShow) {
        // The failed view's default text is the refresh string resource.
        failedView(isShow, R.string.refresh);
    }

    @Override
    public void failedView(boolean isShow, @StringRes int msg) {
        failedView(isShow, getString(msg));
    }

    @SuppressLint("CheckResult")
    @Override
    public void failedView(boolean isShow, String msg) {
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (mFailedView != null && mFailedView.getParent() != null) {
                            mFailedView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            mFailedView.setText(msg);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void notFoundView(boolean isShow) {
        // The not-found view only changes visibility; it carries no message text.
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (mNoFoundView != null && mNoFoundView.getParent() != null) {
                            mNoFoundView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        }
                    }
                });

    }

    /**
     * Adds or removes the RelativeLayout BELOW rule that places the content container under the
     * header root view. Does nothing in custom-root mode, where mContainer is null.
     */
    public void setContainerBelowHeader(boolean below) {
        if (customRootView) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        if (below) {
            layoutParams.addRule(RelativeLayout.BELOW, mUIHeader.getHeaderRootView().getId());
        } else {
            layoutParams.removeRule(RelativeLayout.BELOW);
        }
        mContainer.setLayoutParams(layoutParams);
    }

    /**
     * Off by default; a subclass returns true to have taps on the content view dismiss the soft
     * keyboard through ScreenUtil.
     */
    @Override
    public boolean useClickDismissKeyboard() {
        return false;
    }

    @Override
    public IActivity.CustomeRootViewHandler getCustomRootView() {
        return null;
    }

    /**
     * 创建标题栏
     */
    public abstract UIHeader onCreateHeader(RelativeLayout mRlHeaderContainer);

    /**
     * 创建内容View
     */
    public abstract View onCreateContentView(LayoutInflater inflater);
}
