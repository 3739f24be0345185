// Stand-in for the Tencent X5/TBS browser SDK (not served here): answers a certificate error; hands
// on to the android.webkit handler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void cancel();
}
