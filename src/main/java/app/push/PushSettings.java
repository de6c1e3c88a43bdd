/*
 * Holds push SDK configuration with fixed defaults, writes it to shared preferences and later
 * rebuilds runtime state from those preferences. An app builds an instance from its app key and
 * sender ID, then savePushSettings and saveInboxSettings persist the values and create
 * PushNotificationManager.instance, while attach, initialize and register set the application
 * context, start Firebase and fetch the push token. The static restore runs only while no manager
 * instance exists. It reads the same keys back to set up ConnectionManager, SessionStore and the
 * beacon and geo services, so key names in the writers and in restore must stay in step.
 */
package app.push;

import location.LocationManagerHelper;
import prefs.PreferenceUtils;
import storage.PrefsHelper;
import app.inapp.Logger2;
import app.push2.ConnectionManager;
import app.scope.EventTracker;
import geo.LocationServiceStarter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ie.imobile.extremepush.beacons.BeaconLocationReceiver;
import ie.imobile.extremepush.location.GeoLocationService;
import ie.imobile.extremepush.network.HitStrategy;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class PushSettings {
    /**
     * Sender ID for Firebase push. An empty value turns gcmEnabled off, and the value is also
     * persisted as fallback_sender_id.
     */
    public final String senderId;
    /**
     * Persisted as server_app_key by savePushSettings.
     */
    public final String serverAppKey;
    /**
     * Not final. savePushSettings stores it under inapp_enabled, and when it and gcmEnabled are
     * both false, that method returns before installing analyticsClient.
     */
    public boolean inappEnabled;
    public final boolean gcmEnabled;
    /**
     * Not final. savePushSettings persists it as server_url.
     */
    public String serverUrl;
    /**
     * An int that savePushSettings widens to a long for location_check_timeout.
     */
    public final int locationCheckTimeout;
    /**
     * Already a long, so it is stored unchanged under location_update_timeout.
     */
    public final long locationUpdateTimeout;
    /**
     * Stored as a float under location_distance, so the default 500 becomes 500.0f.
     */
    public final int locationDistance;
    /**
     * Every beacon timing is stored as a float under its own SHARED_BEACON_ key. The defaults are
     * a scan time of 2.1 and an interval of 4.0.
     */
    public final float beaconScanTime;
    public final float beaconScanInterval;
    public final float beaconForegroundTimeout;         //Timeout for beacon checks in foreground
    public final float beaconBackgroundTimeout;         //Timeout for beacon checks in background
    public final float beaconForegroundScan;            //Length of beacon scans in foreground
    public final float beaconBackgroundScan;            //Length of beacon scans in background
    public final float beaconExitDelay;
    /**
     * Each store limit defaults to 1000. restore passes the tag and impression limits to
     * ConnectionManager.init and sets SessionStore.maxSessions from the session limit, with 1000
     * again used when nothing is stored.
     */
    public final int tagStoreLimit;
    public final int impStoreLimit;
    public final int sessionStoreLimit;
    /**
     * When set, savePushSettings installs it as PushNotificationManager.umMessageHandler, but only
     * if push or in-app is enabled.
     */
    public TaggedWrapper analyticsClient;
    public EventTracker trackerCallback;
    public ReplayCapturer replayCapturer;
    /**
     * Persisted as a boolean that is true only for VISIBILITY. restore maps true back to
     * VISIBILITY and false to INSTANT, so any other type comes back as INSTANT.
     */
    public final HitStrategy.Type tagBatchingStrategy;
    public final HitStrategy.Type impBatchingStrategy;
    public final boolean requestPermissions;
    /**
     * Saved under SHARED_PUBLIC_KEYS by saveInboxSettings and handed to ConnectionManager.init by
     * restore.
     */
    public final HashSet publicKeys;
    public final boolean showForegroundNotifications;
    public final boolean inboxBadgeEnabled;
    public final String deliveryReceiptsCustom;
    public final int inboxBadgeBackground;
    public final int inboxBadgeForeground;
    public final String notificationChannelName;
    public final boolean notificationDotsEnabled;
    public final Boolean defaultFlag;
    /**
     * Stored under SHARED_HOSTNAME_VERIFICATION and on by default.
     */
    public final boolean hostnameVerification;

    /**
     * Only the two arguments vary, and every other field gets a fixed default. senderId must not
     * be null because isEmpty is called on it. An empty senderId leaves gcmEnabled false, which
     * turns initialize and register into no-ops.
     */
    public PushSettings(String serverAppKey, String senderId) {
        super();
        this.publicKeys = new HashSet();
        this.notificationDotsEnabled = true;
        this.serverAppKey = serverAppKey;
        this.senderId = senderId;
        this.inappEnabled = true;
        this.gcmEnabled = !senderId.isEmpty();
        this.serverUrl = "https://api.xtremepush.com";
        this.locationCheckTimeout = 30;
        this.locationUpdateTimeout = 30;
        this.locationDistance = 500;
        this.beaconScanTime = 2.1f;
        this.beaconScanInterval = 4.0f;
        this.beaconForegroundTimeout = 4.0f;
        this.beaconBackgroundTimeout = 4.0f;
        this.beaconForegroundScan = 2.1f;
        this.beaconBackgroundScan = 2.1f;
        this.beaconExitDelay = 13.0f;
        this.tagStoreLimit = 1000;
        this.impStoreLimit = 1000;
        this.sessionStoreLimit = 1000;
        // The set holds the uppercase form of this hex string.
        this.publicKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001".toUpperCase());
        this.tagBatchingStrategy = HitStrategy.Type.INSTANT;
        // Impressions share the tag strategy, INSTANT by default.
        this.impBatchingStrategy = this.tagBatchingStrategy;
        this.requestPermissions = true;
        this.showForegroundNotifications = true;
        this.inboxBadgeEnabled = true;
        this.deliveryReceiptsCustom = "";
        this.inboxBadgeBackground = -1;
        this.inboxBadgeForeground = -1;
        this.notificationChannelName = "";
        this.defaultFlag = Boolean.FALSE;
        this.hostnameVerification = true;
    }


    /**
     * Each setting is written in its own apply, behind its own isContextValid check. An invalid
     * context therefore skips every write but still reaches updateSettings and the
     * PushNotificationManager construction near the end.
     */
    public final void savePushSettings(Context context) {
        // gcm_enabled records the sender-ID test made in the constructor.
        if (PreferenceUtils.isContextValid(context)) PrefsHelper.getPreferences(context).edit().putBoolean("gcm_enabled", this.gcmEnabled).apply();

        if (PreferenceUtils.isContextValid(context)) PrefsHelper.getPreferences(context).edit().putBoolean("inapp_enabled", this.inappEnabled).apply();


        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("low_power_geo", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("prompt_turn_location", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("low_power_beacons", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putString("fallback_sender_id", this.senderId).apply();
        }

        // Widened because the key is stored with putLong, so the default 30 is stored as 30L.
        long timeout = ((long) this.locationCheckTimeout);
        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putLong("location_check_timeout", timeout);
            editor.apply();
        }

        timeout = this.locationUpdateTimeout;
        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putLong("location_update_timeout", timeout);
            editor.apply();
        }

        float distance = ((float) this.locationDistance);
        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("location_distance", distance);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("SHARED_BEACON_SCAN_TIME", this.beaconScanTime);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("SHARED_BEACON_SCAN_INTERVAL", this.beaconScanInterval);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_TIMEOUT", this.beaconForegroundTimeout);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_SCAN", this.beaconForegroundScan);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_TIMEOUT", this.beaconBackgroundTimeout);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_SCAN", this.beaconBackgroundScan);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putFloat("SHARED_BEACON_EXIT_DELAY", this.beaconExitDelay);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            // Written false whatever the instance holds. AdIdTask checks a flag of this name
            // before asking for the advertising ID.
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_ATTRIBUTIONS_ENABLED", false).apply();
        }

        // The default INSTANT strategy stores false here, and only VISIBILITY stores true.
        boolean tagBatching = this.tagBatchingStrategy == HitStrategy.Type.VISIBILITY;
        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_PROPERTY_TAG_BATCHING", tagBatching).apply();
        }

        boolean impBatching = this.impBatchingStrategy == HitStrategy.Type.VISIBILITY;
        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_PROPERTY_IMP_BATCHING", impBatching).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putInt("SHARED_TAG_STORE_LIMIT", this.tagStoreLimit);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putInt("SHARED_IMP_STORE_LIMIT", this.impStoreLimit);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
            editor.putInt("SHARED_SESSION_STORE_LIMIT", this.sessionStoreLimit);
            editor.apply();
        }

        String stringValue = this.serverUrl;
        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putString("server_url", stringValue).apply();
        }

        // Passing null to putString removes the key from the preferences instead of storing a
        // value.
        stringValue = null;
        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putString("shared_loyalty_endpoint", stringValue).apply();
        }

        stringValue = this.serverAppKey;
        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putString("server_app_key", stringValue).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("shared_logs_enabled", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_ENCRYPTED_MESSAGES_ENABLED", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("shared_log_intents_enabled", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_START_SESSION_ENABLED", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_START_FOREGROUND_SESSION_ENABLED", false).apply();
        }

        // Runs after the keys above have been applied and before the last five are written.
        PreferenceUtils.updateSettings(context);


        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_IMMEDIATE_PUSH_PROCESSING", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_SHOW_FOREGROUND_NOTIFICATIONS", this.showForegroundNotifications).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putString("SHARED_NOTIFICATION_CHANNEL_NAME", this.notificationChannelName).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_INBOX_FULLSCREEN", false).apply();
        }

        if (PreferenceUtils.isContextValid(context)) {
            PrefsHelper.getPreferences(context).edit().putBoolean("SHARED_HOSTNAME_VERIFICATION", this.hostnameVerification).apply();
        }

        // The manager is created after every preference above has been written and before the
        // early return, so it exists even when push and in-app are both off.
        PushNotificationManager.instance = new PushNotificationManager(context);
        if (!this.gcmEnabled && !this.inappEnabled) {
            return;
        }

        // A null analyticsClient leaves any handler already set on PushNotificationManager
        // untouched.
        if (this.analyticsClient != null) {
            PushNotificationManager.umMessageHandler = this.analyticsClient;
        }
    }

    /** The push manager's context follows the app from this activity on. */
    public final void attach(android.app.Activity activity) {
        // Keeps the application context rather than the activity, and only through a weak
        // reference.
        PushNotificationManager.appContextRef = new WeakReference(activity.getApplicationContext());
    }

    /** Starts Firebase, which hands out the push token, when push is on. */
    public final void initialize(Context context) {
        if (this.gcmEnabled) {
            // restore calls this just before register when no token is stored.
            FirebaseApp.initializeApp(context.getApplicationContext());
        }
    }

    /** Asks Firebase for the push token; once it comes, it is stored and the waiting requests go. */
    public final void register(Context context) {
        if (!this.gcmEnabled) {
            return;
        }
        // The completion listener captures the application context rather than the caller's
        // context.
        Context appContext = context.getApplicationContext();
        try {
            // The listener runs later, when the token request finishes. On success the token is
            // saved before pending requests are processed.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    PreferenceUtils.saveToken(appContext, task.getResult());
                    ConnectionManager.getInstance().processPendingRequests();
                } else {
                    Logger2.d("e", "No push token: " + task.getException());
                }
            });
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught here. It is logged and no token is requested.
            Logger2.d("e", "No push token: " + e.getMessage());
        }
    }

    /**
     * Rebuilds PushNotificationManager.instance and the services that depend on it from stored
     * preferences. It returns without doing anything if an instance already exists or the context
     * is null or invalid.
     */
    public static void restore(Context context) {
        if (PushNotificationManager.instance != null) {
            return;
        }
        try {
            if (context == null) {
                Logger2.d("e", "Context to restore PushConnector is null");
                throw new Exception("Context Error");
            }
            if (!PreferenceUtils.isContextValid(context)) {
                throw new Exception("Context Error");
            }
        } catch (Exception e) {
            return;
        }
        // From here on the static instance is set, so any later restore call returns at the first
        // check.
        PushNotificationManager.instance = new PushNotificationManager(context);
        // Registration runs again only when no token is stored and sdkInstance is set, and an
        // existing token is kept.
        if ((PushNotificationManager.sdkInstance != null) && TextUtils.isEmpty(PreferenceUtils.getToken(context))) {
            PushNotificationManager.sdkInstance.initialize(context);
            PushNotificationManager.sdkInstance.register(context);
        }
        // Example: SHARED_PROPERTY_TAG_BATCHING true and SHARED_PROPERTY_IMP_BATCHING never
        // written give a tag strategy of VISIBILITY and an impression strategy of INSTANT.
        boolean tagBatching = PreferenceUtils.getBoolean(context, "SHARED_PROPERTY_TAG_BATCHING", false);
        HitStrategy.Type visType = HitStrategy.Type.INSTANT;
        HitStrategy.Type tagStrategy = tagBatching ? HitStrategy.Type.VISIBILITY : visType;
        HitStrategy.Type impStrategy = PreferenceUtils.getBoolean(context, "SHARED_PROPERTY_IMP_BATCHING", false) ? HitStrategy.Type.VISIBILITY : visType;

        // Stays null when the context is invalid. Otherwise it is the stored set, or an empty set
        // when the key was never saved.
        Set storedKeys = null;
        if (PreferenceUtils.isContextValid(context)) {
            SharedPreferences preferences = PreferenceUtils.getPreferences(context);
            storedKeys = preferences.getStringSet("SHARED_PUBLIC_KEYS", new HashSet<>());
        }

        // Each of the three limits falls back to 1000, the constructor's default, when
        // savePushSettings never stored it.
        int defaultLimit = 1000;
        int tagStoreLimit = PreferenceUtils.getInt(context, defaultLimit, "SHARED_TAG_STORE_LIMIT");
        ConnectionManager.getInstance().init(context, tagStrategy, impStrategy, storedKeys, tagStoreLimit,
                PreferenceUtils.getInt(context, 1000, "SHARED_IMP_STORE_LIMIT"));
        SessionStore.maxSessions = PreferenceUtils.getInt(context, 1000, "SHARED_SESSION_STORE_LIMIT");

        // The beacon and geo steps run only when CoreBroadcastReceiver.b returns true. The beacon
        // steps also need isBeaconEnabled and CoreBroadcastReceiver.a to return true.
        if (CoreBroadcastReceiver.b(context)) {
            if (PreferenceUtils.isBeaconEnabled(context)) {
                if (CoreBroadcastReceiver.a(context)) {
                    LocationManagerHelper helper = LocationManagerHelper.getInstance();
                    context.getApplicationContext();
                    BeaconLocationReceiver receiver = BeaconLocationReceiver.a();
                    // Reads the context back from the manager created above, so its activityRef
                    // must be set and its referent still alive at this point.
                    Context managerContext = (Context) PushNotificationManager.instance.activityRef.get();
                    BeaconLocationReceiver.m_2 = managerContext.getApplicationContext();
                    BeaconLocationReceiver.c(managerContext);
                    BeaconLocationReceiver.e();
                    receiver.f();
                    // The helper is marked active only after all the receiver calls return without
                    // throwing.
                    helper.active = true;
                }
            }

            if (PreferenceUtils.isGeoEnabled(context)) {
                new Intent(context.getApplicationContext(), GeoLocationService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A SecurityException from starting the location service is logged and skipped,
                // and any other exception propagates to the caller.
                try {
                    LocationServiceStarter.getInstance().getClass();
                    LocationServiceStarter.start(context.getApplicationContext());
                } catch (SecurityException ex) {
                    Logger2.d("b", "Problem starting service");
                }
            }
        }
    }


    /**
     * Writes inbox, notification, permission and key settings, most as fixed values, each behind
     * its own isContextValid check. Any non-null context also becomes
     * PushNotificationManager.appContextRef through its application context, even if the context
     * fails the validity check. The SHARED_PUBLIC_KEYS value written here is what restore later
     * passes to ConnectionManager.init.
     */
    public final void saveInboxSettings(Context context_param) {
        if (context_param != null) {
            PushNotificationManager.appContextRef = new WeakReference((context_param.getApplicationContext()));
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_INBOX_ENABLED", false).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            // A null value removes the key, so any earlier inbox icon is cleared. The same holds
            // for the three null writes further down.
            PrefsHelper.getPreferences(context_param).edit().putString("SHARED_INBOX_ICON", null).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_INBOX_BADGE_ENABLED", this.inboxBadgeEnabled).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_ENABLE_DELIVERY_RECEIPTS", false).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putString("SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", this.deliveryReceiptsCustom).apply();
        }

        // Both badge colours default to -1 and are stored as ints.
        int badgeColor = this.inboxBadgeBackground;
        if (PreferenceUtils.isContextValid(context_param)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context_param).edit();
            editor.putInt("SHARED_INBOX_BADGE_BACKGROUND", badgeColor);
            editor.apply();
        }

        badgeColor = this.inboxBadgeForeground;
        if (PreferenceUtils.isContextValid(context_param)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context_param).edit();
            editor.putInt("SHARED_INBOX_BADGE_FOREGROUND", badgeColor);
            editor.apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_DEBUG_ENABLED", false).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putString("SHARED_NOTIFICATION_ACTIVITY", null).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putString("SHARED_ICON", null).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putString("SHARED_WEAR_NOTIFICATION_BACKGROUND", null).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            // Both location flags are written false here, regardless of the instance's fields.
            PrefsHelper.getPreferences(context_param).edit().putBoolean("geo_enabled", false).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("beacon_enabled", false).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_REQUEST_PERMISSIONS", this.requestPermissions).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context_param).edit();
            // Holds the uppercase hex string added in the constructor, plus anything added to
            // publicKeys before this call.
            editor.putStringSet("SHARED_PUBLIC_KEYS", this.publicKeys);
            editor.apply();
        }
        String inboxUnavailableMessage = null;
        if (!TextUtils.isEmpty(inboxUnavailableMessage) && (PreferenceUtils.isContextValid(context_param))) {
            PrefsHelper.getPreferences(context_param).edit().putString("SHARED_INBOX_UNAVAILABLE_MESSAGE", null).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_DEFAULT_GEO_XMPP", false).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_DEFAULT_BEACON_XMPP", false).apply();
        }

        if (PreferenceUtils.isContextValid(context_param)) {
            // Always true, because the field is final and the constructor sets it to true.
            PrefsHelper.getPreferences(context_param).edit().putBoolean("SHARED_NOTIFICATION_DOTS_ENABLED", this.notificationDotsEnabled).apply();
        }

    }
}
