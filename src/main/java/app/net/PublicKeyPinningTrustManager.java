/*
 * Checks server certificate chains in two stages. First, the platform's default trust managers
 * validate the chain. Then the leaf certificate's public key, as hex, is compared with the
 * pinnedKeys set. checkServerTrusted wraps verifyPinnedKey and turns its IOException into a
 * CertificateException, so pin mismatches reach the TLS caller in that form. pinnedKeys is read
 * once at the start of each check.
 */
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

public final class PublicKeyPinningTrustManager implements X509TrustManager {
    /**
     * Holds hex strings of encoded public keys. A null or empty set turns the key comparison off
     * after the chain has been validated.
     */
    public Set pinnedKeys;

    public final void verifyPinnedKey(X509Certificate[] chain, String authType) throws IOException, CertificateException {
        // The set is read once, so a change made during the check does not affect it.
        Set set = this.pinnedKeys;
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }
        if (chain.length <= 0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }
        // Only RSA, ECDHE_RSA, ECDHE_ECDSA and GENERIC pass, compared ignoring case; a null
        // authType is rejected.
        if (authType == null || (!authType.equalsIgnoreCase("RSA") && !authType.equalsIgnoreCase("ECDHE_RSA") && !authType.equalsIgnoreCase("ECDHE_ECDSA") && !authType.equalsIgnoreCase("GENERIC"))) {
            throw new CertificateException("checkServerTrusted Failure: AuthType is not allowed");
        }
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted CA store.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                // Every returned trust manager must accept the chain. A rejection, or a failed
                // cast, is caught below and rethrown as a CertificateException.
                new X509TrustManagerExtensions((X509TrustManager) trustManager).checkServerTrusted(chain, authType, "");
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }
        // Signum 1 keeps the key bytes positive, and toString(16) gives lowercase hex without
        // leading zeros; for example, bytes 0x0A 0xFF give "aff".
        String publicKeyHex = new BigInteger(1, chain[0].getPublicKey().getEncoded()).toString(16);
        if (set == null || set.isEmpty()) {
            Logger2.log(PinnedSocketFactory.class.getSimpleName(), "Public key set as null, so public key checking is disabled!");
            return;
        }
        // Only the computed hex is uppercased, so pinned entries must be uppercase to match; "aff"
        // is looked up as "AFF".
        if (!set.contains(publicKeyHex.toUpperCase())) {
            StringBuilder sb = new StringBuilder("checkServerTrusted: Expected public key: ");
            sb.append(set);
            sb.append(", got public key:");
            sb.append(publicKeyHex);
            throw new IOException(sb.toString());
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            verifyPinnedKey(chain, authType);
        } catch (IOException e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array names no acceptable issuers.
        return new X509Certificate[0];
    }
}
