// Stand-in for the Tencent X5/TBS browser SDK (not served here): a certificate error (the app reads
// nothing from it).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
