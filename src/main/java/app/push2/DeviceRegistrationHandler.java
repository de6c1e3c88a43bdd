/*
 * Handles the server's reply to a device registration request. A reply carrying code 200 and an id
 * stores that id, along with a snapshot of device and app details, in shared preferences, then
 * marks the ConnectionManager ready and flushes its queued requests. Failed replies may clear the
 * device id, re-run registration later on the main looper, or both. retryTask builds a new
 * ResponseListener around this same handler, so retryCount carries across attempts. The context is
 * held weakly, and every callback does nothing once it has been collected.
 */
package app.push2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import location.LocationCache;
import camera.request.PushUtils;
import prefs.PreferenceUtils;
import storage.PrefsHelper;
import app.inapp.Logger2;
import app.inapp.PermissionNames;

public final class DeviceRegistrationHandler implements ResponseCallback {
    private static final String TAG = "RegisterOnServerHandler";

    /**
     * Held weakly so a pending retry does not keep the context alive; each use must check for
     * null.
     */
    public final WeakReference contextRef;
    /**
     * Counts only retries made through onError's bounded branch; it sets the doubling exponent in
     * scheduleRetry and is never reset here.
     */
    public int retryCount;
    public final Handler mainHandler;
    /**
     * Base backoff of 300,000 ms, that is five minutes, used while retryCount is 0.
     */
    public final Long initialDelay;
    /**
     * Cap checked only in onError; retries from onResponse or from a null error do not count
     * toward it.
     */
    public final int maxRetries;
    public final PermissionNames delayPolicy;
    public final Runnable retryTask;

    public DeviceRegistrationHandler(Context context) {
        Long initialDelayInMillis = 300_000L;
        this.maxRetries = 5;
        this.contextRef = new WeakReference(context);
        this.retryCount = 0;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.initialDelay = initialDelayInMillis;
        this.delayPolicy = new PermissionNames();
        // Registers again, unless the context has been collected.
        this.retryTask = () -> {
            Context ctx = (Context) this.contextRef.get();
            if (ctx != null) {
                RegistrationHelper.register(ctx, new ie.imobile.extremepush.network.ResponseListener(ctx, this));
            }
        };
    }

    // Exponential backoff: the initial delay is doubled for every retry already made.
    public final void scheduleRetry() {
        // With retryCount 2 the delay is 300,000 × 2² = 1,200,000 ms, logged as 1200 seconds.
        long delayMillis = (long)(
                (double)this.initialDelay * Math.pow((double)2, (double)this.retryCount)
        );
        Logger2.debug("RegisterOnServerHandler", "Delayed registration on : " + delayMillis / 1000L + " seconds.");

        delayMillis = (long)(
                (double)this.initialDelay * Math.pow((double)2, (double)this.retryCount)
        );
        // Posting the same Runnable again adds another pending run; earlier posts are not removed.
        this.mainHandler.postDelayed(this.retryTask, delayMillis);
    }

    @Override
    public void onResponse(int statusCode, String response) {
        Context ctx = (Context)this.contextRef.get();
        if (ctx != null) {
            // A null body schedules a retry without touching retryCount, so the delay stays the
            // same.
            if (response == null) {
                this.scheduleRetry();
            } else {
                Logger2.debug("RegisterOnServerHandler", "Caught response:".concat(response));
                String pushTokenKey = null;

                String devId;
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // A reply without a code field, or one that is not JSON, throws and leaves
                    // devId null, just like a non-200 code.
                    if (responseObject.getInt("code") == 200) {
                        devId = responseObject.getString("id");
                    } else {
                        devId = null;
                    }
                } catch (JSONException e) {
                    Logger2.debug("c", e.toString());
                    devId = null;
                } catch (NullPointerException e) {
                    Logger2.debug("c", e.toString());
                    devId = null;
                }

                String deviceKey;
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // optString gives an empty string when the key is absent, so deviceKey is
                    // never null after this block.
                    deviceKey = responseObject.optString("key", "");
                } catch (JSONException e) {
                    Logger2.logError(e, "c");
                    deviceKey = "";
                } catch (NullPointerException e) {
                    Logger2.logError(e, "c");
                    deviceKey = "";
                }

                if (devId == null) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        // On an unparseable body pushTokenKey stays null; equalsIgnoreCase(null)
                        // is false, so that case also stores null and retries.
                        pushTokenKey = responseObject.optString("domain");
                    } catch (JSONException e) {
                        Logger2.logError(e, "c");
                    } catch (NullPointerException e) {
                        Logger2.logError(e, "c");
                    }

                    // A failed registration is retried only when the reply names a different
                    // server than the stored one; for example, a stored URL equal to domain
                    // ignoring case means no retry, and the id is just cleared below.
                    if (!PreferenceUtils.getServerUrl(ctx).equalsIgnoreCase(pushTokenKey)) {
                        if (PreferenceUtils.canPersist(ctx)) {
                            PrefsHelper.getPreferences(ctx).edit().putString("server_url", pushTokenKey).apply();
                        }

                        this.scheduleRetry();
                    }
                }

                // Because deviceKey is never null, an absent key still overwrites any stored one
                // with an empty string.
                if (deviceKey != null && PreferenceUtils.canPersist(ctx)) {
                    PrefsHelper.getPreferences(ctx).edit().putString("SHARED_PROPERTY_DEVICE_KEY", deviceKey).apply();
                }

                // Runs for every non-null reply, whether or not registration succeeded.
                LocationCache.update(ctx, response);
                if (devId != null) {
                    Logger2.debug(TAG, "Registered on server with id: ".concat(devId));
                    PreferenceUtils.setDeviceId(ctx, devId);
                    String value = Build.VERSION.RELEASE;
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_DEVICE_OS", value)
                            .apply();
                    value = Settings.Secure.getString(ctx.getApplicationContext().getContentResolver(), "android_id");
                    PrefsHelper.getPreferences(ctx).edit().putString("SHARED_SAVED_ANDROID_ID", value).apply();
                    value = Build.BRAND;
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_ANDROID_NAME", value)
                            .apply();
                    value = ((TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
                    PrefsHelper.setCarrierName(ctx, value);
                    // Backslashes are stripped from the zone ID before saving.
                    String newTimeZoneID = TimeZone.getDefault().getID().replace("\\", "");
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_TIME_ZONE", newTimeZoneID)
                            .apply();
                    PackageManager manager = ctx.getPackageManager();
                    // Version stays null without a PackageManager, becomes none when the package
                    // lookup fails, and otherwise reads like 2.1 34 for versionName 2.1 and
                    // versionCode 34.
                    value = null;

                    if (manager != null) {
                        value = "none";
                        try {
                            PackageInfo pInfo = manager.getPackageInfo(ctx.getPackageName(), 0);
                            value = pInfo.versionName + " " + pInfo.versionCode;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }

                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_VERSION_NAME", value)
                            .apply();
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_LIBRARY_NAME", "a-13032026")
                            .apply();
                    value = Locale.getDefault().getLanguage();
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_LANGUAGE", value)
                            .apply();
                    // These four saved fields are reset to empty strings on each successful
                    // registration.
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_ADID", "")
                            .apply();
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_REFERRER", "")
                            .apply();
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_USERAGENT", "")
                            .apply();
                    PrefsHelper.getPreferences(ctx)
                            .edit()
                            .putString("SHARED_SAVED_EXTERNAL_ID", "")
                            .apply();
                    // The manager is flagged ready before its queue is processed, then an update
                    // is queued.
                    ConnectionManager.getInstance().ready = true;
                    ConnectionManager.getInstance().processPendingRequests();
                    ConnectionManager.getInstance().enqueueUpdate(ctx);
                    ConnectionManager dispatcher = ConnectionManager.getInstance();
                    // Stored pending events add a ConfigFetchTask built with the application
                    // context, and the queue is processed again to send it.
                    if (!PreferenceUtils.getPendingEvents(ctx).isEmpty()) {
                        dispatcher.requestQueue.offer(
                                new ConfigFetchTask(dispatcher, ctx.getApplicationContext(), 0)
                        );
                        dispatcher.processPendingRequests();
                    }
                } else {
                    Logger2.debug("RegisterOnServerHandler", "Could not register device on Server");
                    // An empty id records that the device is not registered.
                    PreferenceUtils.setDeviceId(ctx, "");
                }
            }
        }
    }

    @Override
    public void onError(int statusCode, String err, Throwable error) {
        Context ctx = (Context)this.contextRef.get();
        if (ctx != null) {
            Logger2.debug("RegisterOnServerHandler", "Could not register device on Server:" + err);
            // A null error message retries without counting, so it is not limited by maxRetries.
            if (err == null) {
                this.scheduleRetry();
            } else if (!PushUtils.parseSuccess(err)) {
                if (this.retryCount < this.maxRetries) {
                    // The count rises after scheduling, so five failures wait 300, 600, 1200, 2400
                    // and 4800 seconds; the sixth finds retryCount 5 and clears the device id
                    // instead.
                    this.scheduleRetry();
                    ++this.retryCount;
                } else {
                    PreferenceUtils.setDeviceId(ctx, "");
                }
            }
        }
    }
}
