package geo;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;

import ie.imobile.extremepush.location.GeoLocationService;

/**
 * Starts the push module's location service, and keeps the state of the location reports: when the
 * last fix was reported (seconds since the epoch) and the geofence around it. A start that the
 * system refuses while the app is in the background is kept pending and done on the next resume.
 */
public final class LocationServiceStarter {

    private static final LocationServiceStarter INSTANCE = new LocationServiceStarter();
    private static Context appContext;

    /** Set when a start could not be done; the next resumed activity starts the service. */
    public static boolean startPending;
    public static ArrayList<Geofence> geofences;

    private LocationServiceStarter() {
    }

    public static LocationServiceStarter getInstance() {
        return INSTANCE;
    }

    public static void start(Context context) {
        appContext = context.getApplicationContext();
        start();
    }

    /** Starts the service with the context of the last start(Context). */
    public static void start() {
        if (appContext == null) {
            startPending = true;
            return;
        }
        try {
            appContext.startService(new Intent(appContext, GeoLocationService.class));
        } catch (IllegalStateException inBackground) {
            startPending = true;
        }
    }
}
