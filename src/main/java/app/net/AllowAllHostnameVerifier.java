/*
 * Implements the TLS hostname check so that verify returns true for every host name and session.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return true;
    }
}
