/*
 * Relays WebView page events to a WebViewActivity and keeps its flags in step. onPageStarted
 * clears blockUrlRedirect and may show the loading view, onReceivedError sets it and installs a
 * retry view, and onPageFinished shows content only if no error came in between. URL loads are
 * passed to the activity, and requests it rejects can be blocked with an empty response.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvoto.baselibrary.core.WebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.DebugLog;
import app.net.CommonUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class ActivityWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public ActivityWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DebugLog.debug("加载完成");
        // JS bridge calls are allowed only between a finished load and the next page start, which
        // clears this flag.
        activity.jsBridgeEnabled = true;
        // Ends any pull-to-refresh; the spinner is touched only when refresh is enabled.
        activity.refreshing = false;
        if (activity.refreshEnabled) activity.setRefreshing(false);
        if (!activity.blockUrlRedirect) {
            if (activity.promptEnabled && activity.promptLayout != null) {
                DebugLog.debug("加载完成且成功加载");
                activity.promptLayout.showContent();
                // The page title becomes the activity title only with the default layout and once
                // webLoaded is set.
                if (activity.defaultLayout && activity.webLoaded) {
                    activity.setTitle(view.getTitle());
                }
            }
        }
        activity.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        DebugLog.debug("开始加载");
        activity.jsBridgeEnabled = false;
        activity.blockUrlRedirect = false;
        if (activity.promptEnabled) {
            // Skips the loading view during a pull refresh or when a progress bar shows progress
            // instead.
            if (activity.promptLayout != null && !activity.refreshing && !activity.useProgressBar) {
                activity.promptLayout.showLoading();
            }
        }
        activity.onWebInit();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        CommonUtils.showToast(activity, "请求失败,请检查网络重试");
        DebugLog.error("加载失败:" + errorCode);
        // Keeps onPageFinished from replacing the error view with content.
        activity.blockUrlRedirect = true;
        if (activity.promptEnabled) {
            if (activity.promptLayout != null) {
                activity.promptLayout.setLoadError(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Clears the error flag before reloading, so the next finished load shows
                        // the content.
                        activity.blockUrlRedirect = false;
                        activity.webView.reload();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
        activity.onAfterLoad();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Covers both http and https; any other scheme goes straight to the activity, whose result
        // decides whether the WebView loads it.
        if (!url.startsWith("http")) {
            return activity.onUrlLoading(view, url);
        } else {
            String path = null;
            try {
                path = new URL(url).getPath();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL leaves path null, which is passed to isNotEmpty as is.
            return CommonUtils.isNotEmpty(path) && activity.onUrlLoading(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        boolean forbidNavigate = activity.shouldOverrideUrl(url);
        // Blocks only when both hold; shouldOverrideUrl is still called for every request.
        if (activity.clearCacheOnLoad && forbidNavigate) {
            DebugLog.error("拦截:" + url);
            // An empty response blocks the request
            return new WebResourceResponse(null, null, null);
        }
        return super.shouldInterceptRequest(view, url);
    }
}
