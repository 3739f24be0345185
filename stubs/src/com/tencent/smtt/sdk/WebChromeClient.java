// Stand-in for the Tencent X5/TBS browser SDK (not served here): page events for the browser
// chrome; the WebView hands them on from android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }
}
