/*
 * Checks TLS hostnames with the platform's default verifier, plus an optional restriction read
 * from preferences. While SHARED_HOSTNAME_VERIFICATION is true, which is the default, only
 * xtremepush.com and its subdomains can pass. Any other hostname, or a null one, is rejected in
 * that mode. When the preference is false, every hostname goes straight to the default verifier.
 */
package app.push2;

import android.content.Context;

import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import prefs.PreferenceUtils;

public final class XtremepushHostnameVerifier implements HostnameVerifier {
    public final int variant;
    public final Context context;

    public XtremepushHostnameVerifier(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        if (PreferenceUtils.getBoolean(context, "SHARED_HOSTNAME_VERIFICATION", true)) {
            if (hostname != null) {
                // Lowercasing with Locale.US keeps the comparison independent of the device
                // locale. The leading dot stops a name such as notxtremepush.com from matching.
                if (hostname.toLowerCase(Locale.US).equals("xtremepush.com") ||
                        hostname.toLowerCase(Locale.US).endsWith(".xtremepush.com")) {
                    return platformVerifier.verify(hostname, session);
                }
            }
            return false;
        }
        return platformVerifier.verify(hostname, session);
    }
}
