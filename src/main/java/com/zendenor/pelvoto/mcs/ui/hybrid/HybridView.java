/*
 * Wraps a com.tencent.smtt WebView inflated from view_hybrid and configures it for one of two link
 * types. init must run first: it stores the contract View, applies the web settings, installs a
 * WebViewClient and a WebChromeClient chosen by link type, and adds the JS bridge only for INNER
 * links. Client callbacks report loading, failure and not-found states back to the contract View
 * and pass navigations to its presenter's handleRoute. Each callback skips its work once the host
 * activity fails its state check. The other public methods forward to the WebView, and reload is
 * moved onto the main thread first.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsBridge;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class HybridView extends RelativeLayout {
    /**
     * init appends this to the WebView's default user agent with no separator, so a default ending
     * in "Safari/537.36" becomes "Safari/537.36mcs".
     */
    public static final String USER_AGENT = "mcs";

    @BindView(R.id.wv_browser)
    WebView mWebView;

    /**
     * Set by init and read by every client callback and by checkState, so it must be in place
     * before any page loads.
     */
    private HybridContract.View mView;
    private HybridContract.BrowserLinkType mLinkType;

    public HybridView(Context context) {
        this(context, null);
    }

    public HybridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HybridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates view_hybrid into this layout and binds mWebView from it; binding throws if the
        // layout has no wv_browser WebView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_hybrid, this, true);
        ButterKnife.bind(this, view);
        // Emits a single 0 delivered on the Android main thread; reload subscribes to it each time
        // so its work runs there.
        uiThreadObs = Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Integer> uiThreadObs;

    @SuppressLint("SetJavaScriptEnabled")
    public void init(@NonNull HybridContract.View view, @NonNull HybridContract.BrowserLinkType linkType) {
        // When the host activity fails the state check, the method returns before anything is
        // stored or configured.
        if (!AppUtil.checkActivityState(view.getBaseActivity())) {
            return;
        }
        this.mView = view;
        mLinkType = linkType;
        if (mView.getBaseActivity().getWindow() != null) {
            // The window is checked first because getWindow can return null.
            mView.getBaseActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: passive mixed content (e.g. images) allowed, active content (scripts) blocked
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUserAgentString(webSettings.getUserAgentString() + USER_AGENT);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // 设置 WebView的客户端
        mWebView.setWebViewClient(createWebViewClient(mLinkType));
        mWebView.setWebChromeClient(createWebChromeClient(mLinkType));
        //注入js bridge
        if (linkType == HybridContract.BrowserLinkType.INNER) {
            // INNER pages get a JsBridge bound to the contract View under JsBridge.INTERFACE_NAME;
            // OUTER removes any bridge an earlier INNER init left on the same WebView.
            mWebView.addJavascriptInterface(new JsBridge(mView), JsBridge.INTERFACE_NAME);
        } else {
            mWebView.removeJavascriptInterface(JsBridge.INTERFACE_NAME);
        }
    }

    /**
     * Guards the client callbacks; it dereferences mView, so init must have stored it.
     */
    private boolean checkState() {
        return AppUtil.checkActivityState(mView.getBaseActivity());
    }

    @UiThread
    public void loadUrl(@NonNull String url, @Nullable Map<String, String> headers) {
        // Null headers select the one-argument loadUrl, so no header map is sent.
        if (headers != null) {
            mWebView.loadUrl(url, headers);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @UiThread
    public void callJs(String jsUrl, ValueCallback<String> callback) {
        // Evaluates the script and hands its result string to callback; both hosts reach this
        // through their UI-thread observable.
        mWebView.evaluateJavascript(jsUrl, callback);
    }

    public void resetCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Session cookies are removed first, then all cookies, with no completion callback.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookies(null);
    }

    @SuppressLint("CheckResult")
    public void reload() {
        // Always deferred: even when it is called on the main thread, the reload runs in a later
        // main-thread pass after this method returns.
        uiThreadObs.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                mWebView.reload();
            }
        });
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public boolean goBack() {
        // Returns true only when there was history and one step back was taken; false leaves the
        // back action to the caller.
        if (canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private WebViewClient createWebViewClient(final HybridContract.BrowserLinkType linkType) {
        // The INNER client shows no loading indicator. A main-frame 404 shows the not-found view,
        // other load errors show the failed view, and network images are unblocked when a page
        // finishes.
        if (linkType == HybridContract.BrowserLinkType.INNER) {
            return new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When the state check fails, returning false lets the WebView load the URL
                    // itself; otherwise the presenter's handleRoute decides, and a true result
                    // keeps the WebView from loading it.
                    if (!checkState()) {
                        return false;
                    }
                    return ((HybridContract.Presenter) mView.getPresenter()).handleRoute(url);
                }

                @TargetApi(android.os.Build.VERSION_CODES.M)
                @Override
                public void onReceivedHttpError(WebView view,
                                                WebResourceRequest request, WebResourceResponse errorResponse) {
                    if (!checkState()) {
                        return;
                    }
                    super.onReceivedHttpError(view, request, errorResponse);
                    // Forward to separate handling for api < 23
                    if (request.isForMainFrame() && 404 == errorResponse.getStatusCode()) {
                        mView.loadingView(false);
                        mView.notFoundView(true);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!checkState()) {
                        return;
                    }
                    // Clears any network-image block so that images on the finished page load.
                    mWebView.getSettings().setBlockNetworkImage(false);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels that load, and this client offers no way to continue
                    // past it.
                    handler.cancel();
                }

                @SuppressLint("CheckResult")
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (!checkState()) {
                        return;
                    }
                    mView.loadingView(false);
                    mView.failedView(true);
                }
            };
        }

        // The OUTER client shows the loading view from page start to page finish and hides it on
        // any error; only the legacy error callback also shows the failed view.
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!checkState()) {
                    return;
                }
                mView.loadingView(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!checkState()) {
                    return;
                }
                mView.loadingView(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!checkState()) {
                    return;
                }
                //androidApi < 23
                mView.loadingView(false);
                mView.failedView(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback only clears the loading indicator, so a request-based error never
                // shows the failed view from here.
                super.onReceivedError(view, request, error);
                if (!checkState()) {
                    return;
                }
                //androidApi >= 23
                mView.loadingView(false);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!checkState()) {
                    return;
                }
                mView.loadingView(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!checkState()) {
                    return false;
                }
                return ((HybridContract.Presenter) mView.getPresenter()).handleRoute(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        };
    }

    private WebChromeClient createWebChromeClient(final HybridContract.BrowserLinkType linkType) {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!checkState()) {
                    return;
                }
                // Only OUTER pages put the page title into the header; INNER titles are ignored
                // entirely.
                if (linkType == HybridContract.BrowserLinkType.OUTER) {
                    //外部链接，显示网页的title
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Forward to separate handling in case api < 23
                        if (title.contains("404")) {
                            // A title that contains "404" anywhere, such as "Error 404", switches
                            // to the not-found view, and the title is still shown below.
                            mView.loadingView(false);
                            mView.notFoundView(true);
                        }
                    }
                    mView.setTitleText(0, title);
                }
            }
        };
    }
}
