/*
 * Keeps device geofences in step with the location list from the server. onResponse parses the new
 * items and compares them with the previously stored locations JSON using each item's equals
 * method. It then removes geofences for the dropped ids, registers geofences for the added items,
 * broadcasts the full new list if anything changed, and stores the raw response. addGeofences
 * builds circular enter and exit geofences that never expire, targets ProxymityAlertReceiver
 * through a mutable PendingIntent, and registers them through a client bound to
 * PushNotificationManager's app context.
 */
package app.push2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import ie.imobile.extremepush.api.model.LocationItem;
import ie.imobile.extremepush.location.ProxymityAlertReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.camera2.GeofenceResultCallback;
import app.geofence.RemoveGeofencesListener;
import app.inapp.Logger2;
import location.LocationCache;
import prefs.PreferenceUtils;
import app.push.PushNotificationManager;
import camera.request.PushUtils;

/**
 * Handles location responses from server
 */
public final class LocationsResponseHandler implements ResponseCallback, ResultCallback {

    private static final String TAG = "LocationsResponseHandler";

    /**
     * Weak so the handler does not keep a context alive; when it has been collected, onResponse
     * and addGeofences stop early.
     */
    public final WeakReference contextRef;
    /**
     * Replaced on each addGeofences call, so it holds only the latest batch, not every registered
     * geofence.
     */
    public ArrayList geofences;

    public LocationsResponseHandler(Context context){
        contextRef = new WeakReference<>(context);
    }

    /**
     * Expects a list of LocationItem, since each element is cast while building geofences.
     */
    public final void addGeofences(ArrayList locations) {

        geofences = new ArrayList<>();
        for (LocationItem location : (ArrayList<LocationItem>) locations) {
            geofences.add(new Geofence.Builder()
                    .setRequestId(location.id)
                    .setCircularRegion(
                            location.latitude,
                            location.longitude,
                            location.radius)
                    .setExpirationDuration(-1L)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        try {
            Context context = (Context) contextRef.get();
            PendingIntent pendingIntent        = null;
            if (context != null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getApplicationContext().getPackageName(),
                        ProxymityAlertReceiver.class.getCanonicalName()));
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
                // FLAG_MUTABLE lets location services add the geofence event details to the
                // delivered intent.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            }
            // Without a context no PendingIntent is built, and nothing is registered.
            if (pendingIntent == null) {
                return;
            }
            if (PushNotificationManager.appContextRef != null) {
                Logger2.debug(TAG, "Adding geodfences - addGeofences");
                GeofencingClient geofencingClient = LocationServices.getGeofencingClient((Context) PushNotificationManager.appContextRef.get());
                GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
                // With INITIAL_TRIGGER_ENTER, a device already inside a new fence gets an enter
                // event right away.
                builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
                builder.addGeofences(geofences);
                geofencingClient.addGeofences(builder.build(), pendingIntent).addOnCompleteListener(new GeofenceResultCallback(this));
            } else {
                Logger2.debug(TAG, "No context available - addGeofences");
            }

        } catch (Exception e) {
            Logger2.debug(TAG, "Location runtime permission revoked?");
            Logger2.logException(e, TAG);
        }



    }

    @Override
    public void onResponse(int statusCode, String responseText) {
        Logger2.debug(TAG, "Locations: " + responseText);
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        // Items are compared with contains, so they count as the same location only when
        // LocationItem.equals says so.
        ArrayList newLocationItems 	= PushUtils.parseLocations(context, responseText);
        ArrayList<String> removedLocationIDs 	= new ArrayList<>();
        ArrayList addedLocationItems 	= new ArrayList<>();

        // Check previous locations.
        String previousLocationsJSON = PreferenceUtils.getLocationsJson(context);
        if (previousLocationsJSON != null) {
            ArrayList previousLocationItems = PushUtils.parseLocations(context, previousLocationsJSON);

            // Check which ones are added.
            for (int i = 0; i < newLocationItems.size(); ++i) {
                if (!previousLocationItems.contains(newLocationItems.get(i))) {
                    addedLocationItems.add((LocationItem) newLocationItems.get(i));
                }
            }

            // Check which ones have been removed.
            for (int i = 0; i < previousLocationItems.size(); ++i) {
                if (!newLocationItems.contains(previousLocationItems.get(i))) {
                    LocationItem locationItem = (LocationItem) previousLocationItems.get(i);
                    removedLocationIDs.add(locationItem.id);
                }
            }

        } else {
            // When there is no stored JSON, every new item counts as added and nothing is removed.
            addedLocationItems = newLocationItems;
        }

        // Update preference.
        PreferenceUtils.setLocationsJson(context, responseText);

        // Remove and add geofences if necessary.
        if (!removedLocationIDs.isEmpty()) {
            try{
                if (removedLocationIDs.size() > 0) {
                    LocationServices.getGeofencingClient((Context) PushNotificationManager.appContextRef.get()).removeGeofences(removedLocationIDs).addOnCompleteListener(new RemoveGeofencesListener(removedLocationIDs));
                }

            } catch (Exception e) {
                Logger2.debug(TAG, "Location runtime permission revoked?");
                Logger2.logException(e, TAG);
            }

        }
        if (!addedLocationItems.isEmpty()) {
            addGeofences(addedLocationItems);
        }

        // Broadcast updated location items.
        if (!removedLocationIDs.isEmpty() || !addedLocationItems.isEmpty()) {
            // The full new list is posted, not only the changes.
            PushNotificationManager.post(newLocationItems);
        }

        // Persist JSON response.
        LocationCache.update(context, responseText);
    }

    @Override
    public void onError(int statusCode, String responseText, Throwable exception) {
        Logger2.debug(TAG, "Failed to obtain locations: ");
    }

    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        if (status.isSuccess()) {
            Logger2.debug(TAG, "Geofence operation succeeded.");
        } else {
            Logger2.debug(TAG, "Geofence operation failed.");
        }
    }


}
