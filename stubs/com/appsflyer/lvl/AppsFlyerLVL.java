/*
 * Stand-in for the AppsFlyer SDK's licence-verification part (com.appsflyer:lvl, not served),
 * which the served SDK calls when it starts. There is no licence server here, so every check is
 * refused: the listener hears a failure and no licence data.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What the SDK hears back from a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server: check " + nonce + " refused"));
    }
}
