/*
 * Looks up the advertising ID in the background, then on the main thread stores it and the default
 * web user agent in shared preferences and asks ConnectionManager to enqueue an update.
 * doInBackground calls loadAdInfo, and its one-element array becomes the input of onPostExecute.
 * The lookup reads the activity in contextRef, while saving goes through the activity held by
 * PushNotificationManager.instance, so nothing is saved while that instance or its activity is
 * gone.
 */
package app.push;

import app.inapp.Logger2;
import prefs.PreferenceUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.ref.WeakReference;

import app.push2.ConnectionManager;

public final class AdIdTask extends AsyncTask {
    public final WeakReference contextRef;

    public AdIdTask(WeakReference contextRef) {
        super();
        this.contextRef = contextRef;
    }

    /**
     * Returns a one-element array holding the trimmed advertising ID, or an empty string when the
     * activity is gone, SHARED_ATTRIBUTIONS_ENABLED is false, Play services do not report success
     * (0), or the lookup throws.
     */
    public final String[] loadAdInfo() {
        String adName;
        if (this.contextRef.get() != null) {
            Activity context = (Activity) contextRef.get();

            Context applicationContext = context.getApplicationContext();

            try {
                // getAdvertisingIdInfo blocks on a service call, which is why it is reached from
                // doInBackground.
                if (PreferenceUtils.getBoolean(applicationContext, "SHARED_ATTRIBUTIONS_ENABLED", false) && GooglePlayServicesUtil.isGooglePlayServicesAvailable(applicationContext) == 0) {
                    adName = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).getId().trim();

                    return new String[]{adName};
                } else return new String[]{""};
            } catch (Exception e1) {
                Logger2.d("e", "Error retrieving Ad ID and User Agent: " + e1.getMessage());
                return new String[]{""};
            }
        }

        return new String[]{""};

    }

    @Override
    public final Object doInBackground(Object[] params) {
        return loadAdInfo();
    }

    @Override
    public final void onPostExecute(Object input) {
        String[] adInformation = (String[]) input;
        try {
            // Every later step needs the manager's activity, so without it the whole result is
            // dropped. An exception anywhere in this block ends the method, and only writes
            // already applied remain.
            if (PushNotificationManager.instance != null && PushNotificationManager.instance.activityRef != null && PushNotificationManager.instance.activityRef.get() != null) {
                // An empty ID leaves any earlier SHARED_ADID value in place.
                if (adInformation[0].length() != 0) {
                    String adId = adInformation[0];
                    Context adIdContext = (Context) PushNotificationManager.instance.activityRef.get();
                    if (PreferenceUtils.isContextValid(adIdContext)) {
                        SharedPreferences.Editor editor = PreferenceUtils.getPreferences(adIdContext).edit();
                        editor.putString("SHARED_ADID", adId);
                        editor.apply();
                    }

                }

                String adUserAgent;
                Context agentContext = (Context) PushNotificationManager.instance.activityRef.get();
                // Falls back to a new WebView's user agent if getDefaultUserAgent throws, and to
                // an empty string if that throws too. Building a WebView needs the main thread,
                // where onPostExecute runs.
                try {
                    adUserAgent = WebSettings.getDefaultUserAgent(agentContext);
                } catch (Exception ex1) {
                    try {
                        adUserAgent = new WebView(agentContext).getSettings().getUserAgentString();
                    } catch (Exception ex2) {
                        adUserAgent = "";
                    }
                }

                if (adUserAgent.length() != 0) {
                    Context userAgentContext = (Context) PushNotificationManager.instance.activityRef.get();
                    if (PreferenceUtils.isContextValid(userAgentContext)) {
                        SharedPreferences.Editor editor = PreferenceUtils.getPreferences(userAgentContext).edit();
                        editor.putString("SHARED_USERAGENT", adUserAgent);
                        editor.apply();
                    }
                }

                // The update is enqueued whether or not an ID or user agent was found, and only
                // the log text depends on the attributions flag.
                ConnectionManager.getInstance().enqueueUpdate((Context) PushNotificationManager.instance.activityRef.get());
                if (PreferenceUtils.getBoolean((Context) PushNotificationManager.instance.activityRef.get(), "SHARED_ATTRIBUTIONS_ENABLED", false)) {
                    Logger2.d("e", "Attributions checks complete");
                } else {
                    Logger2.d("e", "User Agent check complete");
                }
            }

        } catch (Exception e) {
        }
    }
}
