package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

import app.inapp.Logger2;
import app.push2.ConnectionManager;
import app.push2.ResponseCallback;
import prefs.PreferenceUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push server's device configuration: each flag and value of the reply's "config" object is
 * stored under its own name in the push preferences (e.g. "SHARED_INBOX_ENABLED"). Either way the
 * manager then moves on to its next queued update.
 */
public final class DeviceConfigResponseHandler implements ResponseCallback {
    @Override
    public void onResponse(int status, String response) {
        ConnectionManager manager = ConnectionManager.getInstance();
        Context context = manager.context;
        try {
            JSONObject config = new JSONObject(response).optJSONObject("config");
            if (config != null && PreferenceUtils.canPersist(context)) {
                SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
                Iterator<String> keys = config.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = config.get(key);
                    if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else {
                        editor.putString(key, String.valueOf(value));
                    }
                }
                editor.apply();
            }
        } catch (JSONException | NullPointerException e) {
            Logger2.debug("DeviceConfigResponseHandler", e.toString());
        }
        manager.processing = false;
        manager.processNextUpdate();
    }

    @Override
    public void onError(int status, String response, Throwable error) {
        Logger2.debug("DeviceConfigResponseHandler", "device config failed with " + status);
        ConnectionManager manager = ConnectionManager.getInstance();
        manager.processing = false;
        manager.processNextUpdate();
    }
}
