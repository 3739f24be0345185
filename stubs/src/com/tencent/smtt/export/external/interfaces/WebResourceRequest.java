// Stand-in for the Tencent X5/TBS browser SDK (not served here): the request a WebViewClient
// callback is about, taken from the android.webkit request.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();

    boolean isForMainFrame();
}
