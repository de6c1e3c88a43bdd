package events;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.inapp.Logger2;
import prefs.PreferenceUtils;

/**
 * Keeps a location or beacon event that could not be sent among the pending events
 * ("SHARED_PENDING_EVENTS"), which go out once the device is registered again.
 */
public final class EventDispatcher {
    public void send(Context context, JSONObject event) {
        if (context == null || event == null || !PreferenceUtils.canPersist(context)) {
            return;
        }
        try {
            String pending = PreferenceUtils.getPendingEvents(context);
            JSONArray events = pending.isEmpty() ? new JSONArray() : new JSONArray(pending);
            events.put(event);
            PreferenceUtils.getPreferences(context).edit().putString("SHARED_PENDING_EVENTS", events.toString()).apply();
        } catch (JSONException e) {
            Logger2.debug("EventDispatcher", e.toString());
        }
    }
}
