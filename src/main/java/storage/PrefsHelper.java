package storage;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceUtils;

/**
 * Writes of the push module's settings file (the one that PreferenceUtils reads).
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceUtils.getPreferences(context);
    }

    /** Stores the SIM operator's name with the device details sent at registration. */
    public static void setCarrierName(Context context, String carrierName) {
        if (context != null) {
            getPreferences(context).edit().putString("SHARED_SAVED_CARRIER_NAME", carrierName).apply();
        }
    }
}
