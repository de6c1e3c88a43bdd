/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) push/in-app/inbox message,
 * written from the project's callers: public fields that the callers read and set, a JSON form
 * (toString/toJson, and the constructor that reads it back, as the push intents carry it) and a
 * Parcelable form that carries the same JSON.
 */
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Message implements Parcelable {

    /** One action button of a push: its id, and the url or deeplink it opens. */
    public static class Action {
        public String id;
        public String url;
        public String deeplink;
    }

    public String id;
    public String campaignId;
    public String title;
    public String text;
    public String url;
    public String deeplink;
    public String inapp;
    public String icon;
    public String type;
    public Map<String, String> data = new HashMap<>();
    public List<Action> actions = new ArrayList<>();

    public Message() {
    }

    /** Reads the JSON form that toJson writes; a null or malformed string leaves the fields empty. */
    public Message(String json) {
        if (json == null) {
            return;
        }
        try {
            read(new JSONObject(json));
        } catch (JSONException ignored) {
        }
    }

    public Message(JSONObject json) {
        read(json);
    }

    private void read(JSONObject json) {
        id = json.optString("id", null);
        campaignId = json.optString("campaign_id", null);
        title = json.optString("title", null);
        text = json.optString("text", null);
        url = json.optString("url", null);
        deeplink = json.optString("deeplink", null);
        inapp = json.optString("inapp", null);
        icon = json.optString("icon", null);
        type = json.optString("type", null);
        JSONObject d = json.optJSONObject("data");
        if (d != null) {
            for (Iterator<String> keys = d.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, d.optString(key));
            }
        }
        JSONArray a = json.optJSONArray("actions");
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                Action action = new Action();
                action.id = o.optString("id", null);
                action.url = o.optString("url", null);
                action.deeplink = o.optString("deeplink", null);
                actions.add(action);
            }
        }
    }

    public void setInapp(String inapp) {
        this.inapp = inapp;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id);
            json.putOpt("campaign_id", campaignId);
            json.putOpt("title", title);
            json.putOpt("text", text);
            json.putOpt("url", url);
            json.putOpt("deeplink", deeplink);
            json.putOpt("inapp", inapp);
            json.putOpt("icon", icon);
            json.putOpt("type", type);
            json.put("data", new JSONObject(data));
            JSONArray a = new JSONArray();
            for (Action action : actions) {
                JSONObject o = new JSONObject();
                o.putOpt("id", action.id);
                o.putOpt("url", action.url);
                o.putOpt("deeplink", action.deeplink);
                a.put(o);
            }
            json.put("actions", a);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source.readString());
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
