/*
 * Implements an X.509 trust manager that accepts any client chain, checks server chains by
 * delegating to the platform's default trust manager, and advertises no accepted issuers.
 */
package app.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        // 不验证客户端
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // 使用系统默认的证书验证服务端
        try {
            // A fresh factory is built on every server check, and initializing it with a null
            // KeyStore makes JSSE load the platform's default trust store.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            ((X509TrustManager) tmf.getTrustManagers()[0]).checkServerTrusted(chain, authType);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Algorithm and key-store failures are wrapped so that callers only ever see a
            // CertificateException.
            throw new CertificateException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null, so callers can iterate it safely.
        return new X509Certificate[0];
    }
}
