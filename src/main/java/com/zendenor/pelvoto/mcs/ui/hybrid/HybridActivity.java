/*
 * Hosts a HybridView as a full-screen activity, reachable through the router path on the class,
 * and acts as the View side of HybridContract. setupActivityComponent fills in the presenter, the
 * shared mUiThreadObs and mHybridView, and that HybridView then becomes the activity's content.
 * Most contract calls are forwarded straight to the view, while callJs is first scheduled through
 * mUiThreadObs. The header starts hidden; for OUTER links its title widget is laid out again so it
 * sits centered between the back button and a reserved gap on the right.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.component.DaggerHybridComponent;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.tencent.smtt.sdk.ValueCallback;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

@Route(path = "/ui/hybrid/HybridActivity")
public class HybridActivity extends ContentActivity<HybridContract.Presenter> implements HybridContract.View {
    @Inject
    HybridView mHybridView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The component injects mPresenter, mUiThreadObs and mHybridView, and this must have
        // happened before onCreateContentView hands back mHybridView as the content.
        DaggerHybridComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout uiContentView) {
        return new UIHeader.Builder(this, uiContentView)
                .normalTitle("")
                .leftBackWhite()
                .build();
    }

    @Override
    public boolean onHeaderEvent(UIHeader.Event event, UIHeaderWidget.Name name, UIHeaderWidget.ViewType viewType, View widget, String view) {
        // A click on HW_LEFT2 is consumed here and does nothing more; every other event or widget
        // falls through to the base handling.
        if (event == UIHeader.Event.CLICK) {
            switch (name) {
                case HW_LEFT2:
                    return true;
            }
        }
        return super.onHeaderEvent(event, name, viewType, widget, view);
    }

    @Override
    public void showUIHeader(boolean show) {
        if (mUIHeader != null) {
            mUIHeader.setContainerVisible(show);
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return mHybridView;
    }

    @Override
    public void initView() {
        super.initView();
        // The header container starts hidden, and showUIHeader is the path for making it visible
        // again.
        mUIHeader.setContainerVisible(false);
    }

    @Override
    public void initBrowser(@NonNull HybridContract.BrowserLinkType linkType) {
        if (linkType == HybridContract.BrowserLinkType.OUTER) {
            //将Widget移到居中
            UIHeaderWidget center = mUIHeader.getView(UIHeaderWidget.Name.HW_TITLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) center.getLayoutParams();
            // END_OF anchors the title just after the HW_LEFT1 back widget; with a right margin of
            // one header-widget width and MATCH_PARENT width, the centered text lands in the
            // middle of the bar.
            params.addRule(RelativeLayout.END_OF, mUIHeader.getView(UIHeaderWidget.Name.HW_LEFT1).getId());
            //两边留出空位
            params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.ui_header_widget_width), 0);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            center.setGravity(Gravity.CENTER);
            center.setLayoutParams(params);
        }
        // The header is adjusted before the web view is configured, and only for OUTER links;
        // INNER leaves the header layout as it is.
        mHybridView.init(this, linkType);
    }

    @Override
    public void loadUrl(@NonNull String url, @Nullable Map<String, String> headers) {
        mHybridView.loadUrl(url, headers);
    }

    @Override
    public void reload() {
        mHybridView.reload();
    }

    @Override
    public void setUserCookie() {

    }

    @Override
    public void resetCookie() {
        mHybridView.resetCookie();
    }

    @SuppressLint("CheckResult")
    @Override
    public void callJs(String jsUrl, ValueCallback<String> callback) {
        // The script call waits until mUiThreadObs emits, runs on whatever thread that observable
        // emits on, and ignores the emitted value; HybridView.callJs is marked for the UI thread.
        mUiThreadObs.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                mHybridView.callJs(jsUrl, callback);
            }
        });
    }

    @Override
    public boolean canGoBack() {
        return mHybridView.canGoBack();
    }

    @Override
    public boolean goBack() {
        return mHybridView.goBack();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
