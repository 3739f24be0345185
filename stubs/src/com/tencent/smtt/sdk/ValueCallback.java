// Stand-in for the Tencent X5/TBS browser SDK (not served here): a result callback; it is the
// android.webkit one, so it is handed on as it is.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
