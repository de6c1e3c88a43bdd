package app.net;

import app.inapp.Logger2;


import android.net.http.X509TrustManagerExtensions;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Runs the platform's default chain checks first, then compares the leaf certificate's public key
 * against pinnedKeys.
 */
public final class PublicKeyPinningTrustManager implements X509TrustManager {
    public Set pinnedKeys;

    public final void verifyPinnedKey(X509Certificate[] x509CertificateArr, String str) throws IOException, CertificateException {
        Set set = this.pinnedKeys;
        if (x509CertificateArr == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }
        if (x509CertificateArr.length <= 0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }
        // Only these four auth types are accepted, compared case-insensitively; a null type is
        // rejected.
        if (str == null || (!str.equalsIgnoreCase("RSA") && !str.equalsIgnoreCase("ECDHE_RSA") && !str.equalsIgnoreCase("ECDHE_ECDSA") && !str.equalsIgnoreCase("GENERIC"))) {
            throw new CertificateException("checkServerTrusted Failure: AuthType is not allowed");
        }
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore initialises the factory with the system default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                // The chain has to pass every returned trust manager before the pin comparison
                // runs.
                new X509TrustManagerExtensions((X509TrustManager) trustManager).checkServerTrusted(x509CertificateArr, str, "");
            }
        } catch (Exception e) {
            // Any failure here, including a failed cast, is rethrown as a CertificateException.
            throw new CertificateException(e);
        }
        // Unsigned hex of the encoded key with no leading zeros; for example, the bytes 0x0A 0xFF
        // give "aff".
        String bigInteger = new BigInteger(1, x509CertificateArr[0].getPublicKey().getEncoded()).toString(16);
        // A null or empty pin set only logs and returns, but the chain checks above still apply.
        if (set == null || set.isEmpty()) {
            Logger2.log(PinnedSocketFactory.class.getSimpleName(), "Public key set as null, so public key checking is disabled!");
            return;
        }
        // Pins must be stored as upper-case hex, because the computed value is upper-cased before
        // the lookup.
        if (!set.contains(bigInteger.toUpperCase())) {
            StringBuilder sb = new StringBuilder("checkServerTrusted: Expected public key: ");
            sb.append(set);
            sb.append(", got public key:");
            sb.append(bigInteger);
            String sb2 = sb.toString();
            throw new IOException(sb2);
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        try {
            // An IOException from a pin mismatch is rethrown as a CertificateException.
            verifyPinnedKey(x509CertificateArr, str);
        } catch (IOException e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
