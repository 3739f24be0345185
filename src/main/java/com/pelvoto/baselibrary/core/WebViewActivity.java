/*
 * Hosts a page whose address comes from getUrl, inside a WebView. Both layout paths end in
 * initWebView, which adds an optional 1 dp progress bar, configures the WebView, attaches this
 * screen's client objects, resets the cookie for the address, starts the load and then calls the
 * onPageStarted hook. layoutSet lets setContentView(View) take effect only during onCreate, and
 * the other setContentView overloads only log an error. The WebView is paused, resumed and
 * destroyed along with the screen.
 */
package com.pelvoto.baselibrary.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pelvoto.baselibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.ActivityWebViewClient;
import app.ui.ActivityWebChromeClient;
import app.net.CommonUtils;
import app.dialog.DebugLog;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Screen built around one WebView. By default the WebView is created in onCreate and passed
 * through BaseActivity.setContentView(View). Custom layouts go through setContentViewWithWebView instead.
 */
public abstract class WebViewActivity extends BaseActivity {

    /**
     * Stays null when skipDefaultLayout is set and setContentViewWithWebView is never called; set
     * back to null after it is destroyed.
     */
    public WebView webView;
    public ProgressBar progressBar;
    public boolean webLoaded;
    public boolean blockUrlRedirect;
    public boolean jsBridgeEnabled;
    /* 是否使用进度条 */
    public boolean useProgressBar = false;
    public boolean clearCacheOnLoad = true;
    /* 是否略过默认创建的WebView布局 */
    public boolean skipDefaultLayout = false;
    /* 是否仍允许通过setContentView(View)设置布局 */
    public boolean layoutSet = true;

    /**
     * An empty string skips both cookie setup and loading.
     */
    public abstract String getUrl();

    @Override
    public void onReload() {
        // Reached through the retry listener that BaseActivity sets on load errors.
        webView.reload();
    }

    public final void initWebView() {
        /* 设置进度条属性 */
        if (defaultLayout && useProgressBar) {
            LinearLayout rootView = rootLayout;
            // Only with the shared layout, since rootLayout exists only then; the bar goes in at
            // index 2, as the third child of rootLayout, and onProgressBarReady runs before it is
            // added.
            progressBar = (ProgressBar) getLayoutInflater().inflate(R.layout.progress_web, rootView, false);
            onProgressBarReady();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(this, 1.0f));
            rootView.addView(progressBar, 2, layoutParams);
        }

        CommonUtils.configureWebView(webView);

        // Runs after the shared configuration and before the clients and the load, so subclass
        // settings apply to the first page.
        onWebViewReady();
        webView.setWebViewClient(new ActivityWebViewClient(this));
        webView.setWebChromeClient(new ActivityWebChromeClient(this));
        String url = getUrl();

        if (!CommonUtils.isEqual("", url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            String cookieStr = cookieManager.getCookie(url);
            // With no cookie a bare Path=/ cookie is set; with a non-empty one, session cookies
            // are removed before the same value is set; an empty cookie string leaves everything
            // unchanged.
            if (cookieStr == null) {
                cookieManager.setCookie(url, ";Path=/");
            } else if (!cookieManager.getCookie(url).equals("")) {
                cookieManager.removeSessionCookie();
                String cookies = ";Path=/";
                cookieManager.setCookie(url, cookies);
            }
        }
        loadUrl(webView, url);
        // Called right after the load request, not from a page callback.
        onPageStarted(webView, url);
    }

    public void loadUrl(WebView webView, String url) {
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    /**
     * Calls BaseActivity's setContentView(int), which this class blocks; webViewID must name a
     * WebView in that layout.
     */
    public void setContentViewWithWebView(int layoutResID, int webViewID) {
        super.setContentView(layoutResID);
        webView = findViewById(webViewID);
        initWebView();
    }

    /* 非https加载的.js资源返回true，放行的host除外 */
    public boolean shouldOverrideUrl(String url) {
        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            host = null;
        }
        if (host != null && isAllowedHost(host)) {
            return false;
        }
        return url != null && url.endsWith(".js") && !url.startsWith("https");
    }

    public boolean isAllowedHost(String host) {
        return false;
    }

    public void onPageStarted(WebView view, String url) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onWebInit() {
    }

    public void onPageError() {
    }

    public void onAfterLoad() {
    }

    public void onStartLoad() {
    }

    /* 可以在这里对WebView相关进行配置 */
    public void onWebViewReady() {
    }

    /* 可以在这里设置进度条相关 */
    public void onProgressBarReady() {
    }

    public boolean onUrlLoading(WebView view, String url) {
        DebugLog.info(url);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onInitConfig runs inside super.onCreate, so setting skipDefaultLayout there takes effect
        // before the check below.
        super.onCreate(savedInstanceState);
        if (!skipDefaultLayout) {
            webView = new WebView(this);
            /*
             * 关闭滚动到头提示语
             */
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            setContentView(webView);
        }
        layoutSet = false;
    }

    @Override
    public final void setContentView(int layoutResID) {
        DebugLog.error("setContentView(int)未生效，自定义布局请调用setContentView(int layoutResID, int webViewId)设置");
    }

    @Override
    public void onInitConfig() {
        // Forces the prompt layer on; an override that skips super loses it.
        promptEnabled = true;
    }

    @Override
    public void setContentView(View view) {
        if (layoutSet) {
            // ButterKnife binding is turned off for this one call and the old flag is restored
            // afterwards.
            boolean butterRef = bindButterKnife;
            bindButterKnife = false;
            super.setContentView(view);
            bindButterKnife = butterRef;
            initWebView();
        } else {
            DebugLog.error("setContentView(View)未生效，自定义布局请调用setContentView(int layoutResID, int webViewId)设置");
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        DebugLog.error("setContentView(TradingView, ViewGroup.LayoutParams)未生效，自定义布局请调用setContentView(int layoutResID, int webViewId)设置");
    }

    @Override
    public void onDestroy() {
        // refreshLayout can be null when refreshAttached was set, so it is checked before this
        // call.
        if (refreshEnabled && refreshLayout != null) {
            // Detaches the nested views before the WebView is destroyed.
            refreshLayout.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Forwards the pause so the page stops its work while the screen is hidden.
        super.onPause();
        // webView is null when skipDefaultLayout is set and setContentViewWithWebView was never called.
        if (webView != null) webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the page that onPause suspended.
        if (webView != null) webView.onResume();
    }

}
