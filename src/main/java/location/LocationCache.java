package location;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceUtils;

/**
 * Keeps the locations that the push server sends with a reply under "SHARED_LOCATIONS", where
 * PreferenceUtils.getLocationsJson reads them back. A reply without locations changes nothing.
 */
public final class LocationCache {
    private LocationCache() {
    }

    public static void update(Context context, String response) {
        try {
            JSONArray locations = new JSONObject(response).optJSONArray("locations");
            if (locations != null && PreferenceUtils.canPersist(context)) {
                PreferenceUtils.getPreferences(context).edit().putString("SHARED_LOCATIONS", locations.toString()).apply();
            }
        } catch (JSONException | NullPointerException e) {
            app.inapp.Logger2.debug("LocationCache", e.toString());
        }
    }
}
