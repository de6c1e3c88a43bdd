package prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The push module's stored settings and state: one SharedPreferences file that the push settings,
 * registration, inbox and location code read and write. Every read takes a context that may be
 * null (a collected weak reference) and then gives the default.
 */
public final class PreferenceUtils {

    static final String FILE = "push_preferences";

    /** The push intent that arrived while no activity could take it; set again on resume. */
    public static Intent pendingIntent;

    private static volatile boolean foreground;

    private PreferenceUtils() {
    }

    public static boolean isContextValid(Context context) {
        return context != null;
    }

    public static boolean isValidContext(Context context) {
        return context != null;
    }

    public static boolean hasPreferences(Context context) {
        return context != null;
    }

    public static boolean canWrite(Context context) {
        return context != null;
    }

    public static boolean canPersist(Context context) {
        return context != null;
    }

    public static SharedPreferences getPreferences(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context == null ? defaultValue : getPreferences(context).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context == null ? defaultValue : getPreferences(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, int defaultValue, String key) {
        return context == null ? defaultValue : getPreferences(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return context == null ? defaultValue : getPreferences(context).getLong(key, defaultValue);
    }

    private static void putString(Context context, String key, String value) {
        if (context != null) {
            getPreferences(context).edit().putString(key, value).apply();
        }
    }

    public static boolean isPushEnabled(Context context) {
        return getBoolean(context, "gcm_enabled", false);
    }

    public static boolean isMessagingEnabled(Context context) {
        return isPushEnabled(context);
    }

    public static boolean isInAppEnabled(Context context) {
        return getBoolean(context, "inapp_enabled", false);
    }

    public static boolean isBeaconEnabled(Context context) {
        return getBoolean(context, "beacon_enabled", false);
    }

    public static boolean isGeoEnabled(Context context) {
        return getBoolean(context, "geo_enabled", false);
    }

    /** Whether the user is still to be asked to turn location on ("prompt_turn_location"). */
    public static boolean isLocationEnabled(Context context) {
        return getBoolean(context, "prompt_turn_location", true);
    }

    /** Notification channels exist from Android 8 on; before that the default channel is moot. */
    public static boolean usesDefaultChannel(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The notification permission request is recorded whenever the settings can be written. */
    public static boolean shouldMarkNotificationRequested(Context context) {
        return canWrite(context);
    }

    public static boolean isInForeground(Context context) {
        return foreground;
    }

    public static void setForeground(Context context, boolean inForeground) {
        foreground = inForeground;
    }

    public static void markResumed(Context context) {
        if (context != null) {
            getPreferences(context).edit().putLong("SHARED_LAST_RESUMED", System.currentTimeMillis()).apply();
        }
    }

    /** Records when the push settings were last applied. */
    public static void updateSettings(Context context) {
        if (context != null) {
            getPreferences(context).edit().putLong("SHARED_SETTINGS_UPDATED", System.currentTimeMillis()).apply();
        }
    }

    public static String getServerUrl(Context context) {
        return getString(context, "server_url", "");
    }

    public static String getDeviceId(Context context) {
        return getString(context, "SHARED_DEVICE_ID", "");
    }

    public static void setDeviceId(Context context, String deviceId) {
        putString(context, "SHARED_DEVICE_ID", deviceId);
    }

    /** The id the push server registered this device under; empty while it is not registered. */
    public static String getRegisteredIds(Context context) {
        return getDeviceId(context);
    }

    public static String getUserId(Context context) {
        return getString(context, "SHARED_USER_ID", "");
    }

    public static void saveUserId(Context context, String userId) {
        putString(context, "SHARED_USER_ID", userId);
    }

    public static String getDefaultUserId(Context context) {
        return getString(context, "SHARED_PERMANENT_USER_ID", "");
    }

    public static String getPermanentUserId(Context context) {
        return getDefaultUserId(context);
    }

    public static String getToken(Context context) {
        return getString(context, "SHARED_TOKEN", "");
    }

    public static String getSavedToken(Context context) {
        return getToken(context);
    }

    public static void saveToken(Context context, String token) {
        putString(context, "SHARED_TOKEN", token);
    }

    public static boolean needsFcmToken(Context context) {
        return isPushEnabled(context) && getToken(context).isEmpty();
    }

    public static String getLocationsJson(Context context) {
        return getString(context, "SHARED_LOCATIONS", null);
    }

    public static void setLocationsJson(Context context, String json) {
        putString(context, "SHARED_LOCATIONS", json);
    }

    public static String getSessionState(Context context) {
        return getString(context, "SHARED_SESSION", "");
    }

    public static void setSessionValue(Context context, String value) {
        putString(context, "SHARED_SESSION", value);
    }

    public static int getBadgeCount(Context context) {
        return getInt(context, 0, "SHARED_INBOX_BADGE");
    }

    public static int unreadCount(Context context) {
        return getBadgeCount(context);
    }

    public static void saveInbox(Context context, String inbox) {
        putString(context, "SHARED_INBOX", inbox);
    }

    /** Configuration values still to be sent to the push server ("" when none). */
    public static String getPendingData(Context context) {
        return getString(context, "SHARED_PENDING_DATA", "");
    }

    /** Events still to be sent to the push server ("" when none). */
    public static String getPendingEvents(Context context) {
        return getString(context, "SHARED_PENDING_EVENTS", "");
    }

    /** The configuration values still to be sent, as a map of their names to their text. */
    public static java.util.HashMap<String, String> getPendingDataMap(Context context) {
        java.util.HashMap<String, String> values = new java.util.HashMap<>();
        try {
            String pending = getPendingData(context);
            org.json.JSONObject json = new org.json.JSONObject(pending.isEmpty() ? "{}" : pending);
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
        } catch (org.json.JSONException e) {
            app.inapp.Logger2.debug("PreferenceUtils", "pending data unreadable: " + e);
        }
        return values;
    }
}
