package app.push2;

import android.content.Context;
import android.location.Location;

import app.beacons.Beacon;

import prefs.PreferenceUtils;

import java.io.UnsupportedEncodingException;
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

    public static RequestBody buildInboxMobile(Context context) throws JSONException {
        return toBody(base(context));
    }

    public static RequestBody buildInboxBadge(Context context) throws JSONException {
        return toBody(base(context));
    }

    public static RequestBody buildInboxMessageList(Context context, int offset, int limit) throws JSONException {
        JSONObject body = base(context);
        body.put("offset", offset);
        body.put("limit", limit);
        return toBody(body);
    }

    /** Null when there is no location to check. */
    public static RequestBody buildLocationsCheck(Context context, Location location) throws JSONException {
        if (location == null) {
            return null;
        }
        JSONObject body = base(context);
        body.put("latitude", location.getLatitude());
        body.put("longitude", location.getLongitude());
        return toBody(body);
    }

    public static RequestBody buildActionHit(Context context, String messageId, String actionId, Integer index,
            Integer count, Integer position) throws JSONException {
        JSONObject body = base(context);
        body.put("id", messageId);
        body.put("action", actionId);
        body.putOpt("index", index);
        body.putOpt("count", count);
        body.putOpt("position", position);
        return toBody(body);
    }

    /** The same fields as an action hit, for a message opened from the inbox. */
    public static RequestBody buildInboxMessageActions(Context context, String messageId, String actionId,
            Integer index, Integer count, Integer position) throws JSONException {
        return buildActionHit(context, messageId, actionId, index, count, position);
    }

    public static RequestBody buildEventHit(Context context, String event, String title, String value) throws JSONException {
        JSONObject body = base(context);
        body.put("event", event);
        body.putOpt("title", title);
        body.putOpt("value", value);
        return toBody(body);
    }

    /** An event whose value is the parameter map. */
    public static RequestBody buildEventHitMap(Context context, String event, String title, Map params) throws JSONException {
        JSONObject body = base(context);
        body.put("event", event);
        body.putOpt("title", title);
        body.put("value", new JSONObject(params));
        return toBody(body);
    }

    public static RequestBody buildUserUpdate(Context context, JSONObject user) throws JSONException {
        JSONObject body = base(context);
        body.put("user", user);
        return toBody(body);
    }

    public static RequestBody actionDelivered(Context context, String actionId) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("action", actionId);
        return toBody(body);
    }

    public static RequestBody actionRedeem(Context context, String actionId) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("action", actionId);
        return toBody(body);
    }

    /** The receipt names the delivered action and the url it was delivered for. */
    public static RequestBody customDeliveryReceipt(Context context, String actionId, String url)
            throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("action", actionId);
        body.put("url", url);
        return toBody(body);
    }

    public static RequestBody impressions(Context context, List impressions) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("impressions", new JSONArray(impressions));
        return toBody(body);
    }

    /** A beacon event (iBeaconHit or iBeaconExit) as it is sent or dispatched. */
    private static JSONObject beaconEvent(Context context, Beacon beacon, String type) throws JSONException {
        JSONObject event = base(context);
        event.put("type", type);
        event.put("beacon_id", beacon.id);
        event.putOpt("major", beacon.major);
        event.putOpt("minor", beacon.minor);
        return event;
    }

    /** A region event (locationHit or locationExit); the location is left out when unknown. */
    private static JSONObject locationEvent(Context context, String regionId, Location location, String type)
            throws JSONException {
        JSONObject event = base(context);
        event.put("type", type);
        event.put("id", regionId);
        if (location != null) {
            event.put("latitude", location.getLatitude());
            event.put("longitude", location.getLongitude());
        }
        return event;
    }

    public static JSONObject buildBeaconHit(Context context, Beacon beacon) throws JSONException {
        return beaconEvent(context, beacon, "iBeaconHit");
    }

    public static JSONObject buildBeaconExit(Context context, Beacon beacon) throws JSONException {
        return beaconEvent(context, beacon, "iBeaconExit");
    }

    public static JSONObject buildLocationHit(Context context, String regionId, Location location) throws JSONException {
        return locationEvent(context, regionId, location, "locationHit");
    }

    public static JSONObject buildLocationExit(Context context, String regionId, Location location) throws JSONException {
        return locationEvent(context, regionId, location, "locationExit");
    }

    /** The same events again, for a resend after an unreadable reply. */
    public static JSONObject createBeaconHit(Context context, Beacon beacon) throws JSONException, UnsupportedEncodingException {
        return buildBeaconHit(context, beacon);
    }

    public static JSONObject createBeaconExit(Context context, Beacon beacon) throws JSONException, UnsupportedEncodingException {
        return buildBeaconExit(context, beacon);
    }

    public static JSONObject createLocationHit(Context context, String regionId, Location location)
            throws JSONException, UnsupportedEncodingException {
        return buildLocationHit(context, regionId, location);
    }

    public static JSONObject createLocationExit(Context context, String regionId, Location location)
            throws JSONException, UnsupportedEncodingException {
        return buildLocationExit(context, regionId, location);
    }

    /** The body of an event built above. */
    public static RequestBody eventBody(JSONObject event) {
        return toBody(event);
    }
}
