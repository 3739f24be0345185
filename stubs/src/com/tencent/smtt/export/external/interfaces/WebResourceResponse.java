// Stand-in for the Tencent X5/TBS browser SDK (not served here): the HTTP answer of a failed
// request, taken from the android.webkit response.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {

    private final int statusCode;

    public WebResourceResponse(android.webkit.WebResourceResponse response) {
        statusCode = response.getStatusCode();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
