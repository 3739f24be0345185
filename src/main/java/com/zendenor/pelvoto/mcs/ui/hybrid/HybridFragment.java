/*
 * Does the same work as HybridActivity but as a fragment: it implements HybridContract.View by
 * forwarding calls to an injected HybridView, which also serves as its content. Injection supplies
 * the presenter, mUiThreadObs and mHybridView. There is no header to adjust, so initBrowser only
 * configures the web view, and callJs is scheduled through mUiThreadObs before it reaches the
 * view.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.component.DaggerHybridComponent;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.tencent.smtt.sdk.ValueCallback;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class HybridFragment extends BaseFragment<HybridContract.Presenter> implements HybridContract.View {
    @Inject
    HybridView mHybridView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component fills mPresenter, mUiThreadObs and mHybridView, and mHybridView must be
        // set before onCreateContentView returns it as the content.
        DaggerHybridComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return mHybridView;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initBrowser(@NonNull HybridContract.BrowserLinkType linkType) {
        // The same call serves INNER and OUTER links; the link type only changes what HybridView
        // sets up.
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
        // As in the activity, the script runs only when mUiThreadObs emits, on that observable's
        // thread, and the emitted integer is ignored.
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
