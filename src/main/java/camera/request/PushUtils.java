package camera.request;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ie.imobile.extremepush.api.model.LocationItem;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.ResponseMessage;

/**
 * Reads the push server's replies (messages, geofence locations, success flags).
 */
public final class PushUtils {

    private PushUtils() {
    }

    /** The array under key, or the whole reply when it is a bare array; null when neither parses. */
    private static JSONArray arrayOf(String text, String key) {
        if (text == null) {
            return null;
        }
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed);
            }
            return new JSONObject(trimmed).optJSONArray(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The messages of a push reply; null when the reply does not parse. */
    public static ResponseMessage parseResponse(String text, WeakReference<?> contextRef) {
        JSONArray array = arrayOf(text, "messages");
        if (array == null) {
            return null;
        }
        List<Message> messages = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                messages.add(new Message(json));
            }
        }
        return new ResponseMessage(messages);
    }

    /** The geofence locations of a locations reply; empty when there are none or it does not parse. */
    public static ArrayList<LocationItem> parseLocations(Context context, String text) {
        ArrayList<LocationItem> items = new ArrayList<>();
        JSONArray array = arrayOf(text, "locations");
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null || !json.has("id")) {
                continue;
            }
            items.add(new LocationItem(json.optString("id"), json.optDouble("latitude"),
                    json.optDouble("longitude"), (float) json.optDouble("radius", 0)));
        }
        return items;
    }

    /** Whether a reply says {"success": true}. */
    public static boolean parseSuccess(String text) {
        try {
            return new JSONObject(text).optBoolean("success", false);
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }
}
