package app.push2;

import android.content.Context;

import prefs.PreferenceUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON bodies of the push server's requests. Each body carries the device and user ids and the
 * time in seconds, plus the fields of its request.
 */
public final class PushBodyFactory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private PushBodyFactory() {
    }

    private static JSONObject base(Context context) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("device_id", PreferenceUtils.getDeviceId(context));
        body.put("user_id", PreferenceUtils.getUserId(context));
        body.put("timestamp", System.currentTimeMillis() / 1000L);
        return body;
    }

    private static RequestBody toBody(JSONObject body) {
        return RequestBody.create(body.toString(), JSON);
    }

    public static RequestBody buildDeviceCreate(Context context) throws JSONException {
        JSONObject body = base(context);
        body.put("token", PreferenceUtils.getToken(context));
        body.put("platform", "android");
        return toBody(body);
    }

    /** extra's fields are sent beside the ids. */
    public static RequestBody buildDeviceConfig(Context context, JSONObject extra) throws JSONException {
        JSONObject body = base(context);
        for (java.util.Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            body.put(key, extra.get(key));
        }
        return toBody(body);
    }

    public static RequestBody buildInappQueue(Context context) throws JSONException {
        return toBody(base(context));
    }

    /** A body that can't be built (JSONException) is sent with the ids missing. */
    public static RequestBody buildTagsHit(Context context, List tags) {
        JSONObject body = new JSONObject();
        try {
            body = base(context);
            body.put("tags", new JSONArray(tags));
        } catch (JSONException ignored) {
        }
        return toBody(body);
    }

    public static RequestBody buildTagsHitMap(Context context, Map tags) throws JSONException {
        JSONObject body = base(context);
        body.put("tags", new JSONObject(tags));
        return toBody(body);
    }
}
