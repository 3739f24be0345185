/*
 * Reloads the Olympic web page once a user-profile request succeeds. The profile itself is
 * ignored, and both failure callbacks leave the page untouched.
 */
package app.olympic;

import com.zendenor.pelvoto.mcs.olympic.OlympicWebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.UserProfile;

/**
 * 奥运页面回调
 */
public class OlympicPageCallback extends ResponseCallback2<UserProfile> {

    // 页面
    public final OlympicWebActivity activity;


    public OlympicPageCallback(OlympicWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccessResponse(UserProfile userProfile) {
        String url = activity.getUrl();
        // If the web view is missing or the URL is empty, both the load and the tracking call are
        // skipped, so nothing is reported for a page that never loaded.
        if (activity.webView != null && !CommonUtils.isEmpty(url)) {
            activity.webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(activity.webView, url);
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String error) {
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
    }
}
