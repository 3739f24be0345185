// Stand-in for the Tencent X5/TBS browser SDK (not served here): a load error, taken from the
// android.webkit error.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {

    int getErrorCode();

    CharSequence getDescription();
}
