package app.push2;

import android.content.Context;
import android.location.Location;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import ie.imobile.extremepush.network.ResponseListener;
import events.EventDispatcher;
import app.beacons.Beacon;
import prefs.PreferenceUtils;
import app.inapp.Logger2;

/**
 * Handles the reply to a region or beacon event and resends the event when the reply cannot be
 * parsed.
 */
public final class LocationEventHandler extends ResponseListener {
    public Location location;
    public String regionId;
    public String eventType;
    public Beacon beacon;

    /**
     * Region event: location and regionId are set, and beacon stays null.
     */
    public LocationEventHandler(Context context, PushMessageHandler2 reference, Location location, String regionId, String eventType) {
        super(context, reference);
        this.location = location;
        this.regionId = regionId;
        this.eventType = eventType;
    }

    /**
     * Beacon event: location and regionId stay null.
     */
    public LocationEventHandler(Context context, PushMessageHandler2 reference, Beacon beacon, String eventType) {
        super(context, reference);
        this.beacon = beacon;
        this.eventType = eventType;
    }

    @Override
    public void onResult(int statusCode, String response, IOException exception) {
        Location localLocation = this.location;
        String eventType = this.eventType;
        WeakReference contextRef = this.contextRef;

        // -14 marks a response that could not be parsed
        int code;
        try {
            JSONObject jObject = new JSONObject(response);
            // A parsed body without "code" gives -1, which triggers neither branch below.
            code = jObject.optInt("code", -1);
        } catch (JSONException exception2) {
            Logger2.debug("c", exception2.toString());
            code = -14;
        } catch (NullPointerException exception2) {
            Logger2.debug("c", exception2.toString());
            code = -14;
        }

        Context context;
        // Code 901 disables the dispatcher, flushes its queue and clears the stored device id.
        if (code == 901) {
            ConnectionManager.getInstance().ready = false;
            ConnectionManager.getInstance().processPendingRequests();
            context = (Context)contextRef.get();
            if (context != null) {
                PreferenceUtils.setDeviceId(context, "");
            }
        }

        // A null response also lands here, and the event is resent through a new EventDispatcher.
        if (code == -14) {
            EventDispatcher dispatcher = new EventDispatcher();
            context = (Context)contextRef.get();
            if (context != null) {
                // onError is still reported when building the body throws. Nothing is sent or
                // reported once the context is collected.
                try {
                    if (eventType.equals("locationHit")) {
                        dispatcher.send((Context)contextRef.get(), PushBodyFactory.createLocationHit(context, this.regionId, localLocation));
                    } else if (eventType.equals("locationExit")) {
                        dispatcher.send((Context)contextRef.get(), PushBodyFactory.createLocationExit(context, this.regionId, localLocation));
                    } else if (eventType.equals("iBeaconHit")) {
                        dispatcher.send((Context)contextRef.get(), PushBodyFactory.createBeaconHit(context, this.beacon));
                    } else if (eventType.equals("iBeaconExit")) {
                        dispatcher.send((Context)contextRef.get(), PushBodyFactory.createBeaconExit(context, this.beacon));
                    } else {
                        // "locationCheck" and unknown types send nothing.
                        eventType.equals("locationCheck");
                    }
                } catch (UnsupportedEncodingException exception3) {
                    exception3.printStackTrace();
                } catch (JSONException exception3) {
                    exception3.printStackTrace();
                }

                this.callback.onError(statusCode, response, exception);
            }
        }
    }

    public LocationEventHandler(Context context, ResponseCallback callback) {
        super(context, callback);
    }
}
