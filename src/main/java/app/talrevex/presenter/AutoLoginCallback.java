/*
 * Handles the auto-login reply for a TalreVexPresenter by opening the returned URL in the
 * activity's WebView. The same URL is also passed to the Sensors Data auto-track helper. Errors
 * are only logged through ApiClient's view error handlers with false as the last argument.
 */
package app.talrevex.presenter;

import android.webkit.WebView;

import com.pelvoto.baselibrary.core.WebViewActivity;
import com.zendenor.pelvoto.mcs.talrevex.TalreVexActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.activity.ResponseCallback2;
import app.order.model.AutoLoginInfo;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

public class AutoLoginCallback extends ResponseCallback2<AutoLoginInfo> {

    public final TalreVexPresenter presenter;

    public AutoLoginCallback(TalreVexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(AutoLoginInfo response) {
        // presenter.view must be a TalreVexActivity, and that class must be a WebViewActivity for
        // this assignment to compile.
        WebViewActivity activity = (TalreVexActivity) presenter.view;
        String autologinUrl = response.getAutologin_url();
        // Nothing is loaded when the WebView is not yet set or the URL is empty, and the reply is
        // then dropped.
        if (activity.webView != null && !CommonUtils.isEmptyText(autologinUrl)) {
            WebView webView = activity.webView;
            webView.loadUrl(autologinUrl);
            // Called after the real loadUrl with the same view and URL, so the helper sees the
            // page that was just requested.
            SensorsDataAutoTrackHelper.loadUrl2(webView, autologinUrl);
        }
    }

    /**
     * Logs whatever handleErrorForViewWithToast returns for this code and message, and the page is
     * left as it is.
     */
    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(presenter.view, code, message, false));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(presenter.view, e, false));
    }
}
