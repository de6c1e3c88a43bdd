package com.cylanix.container;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services location (Robolectric's device has none), registered for every
 * run in robolectric.properties: the fused location client and the settings client answer from the device's
 * location as Robolectric's LocationManager plays it. They shadow the clients that LocationServices makes. As on a
 * device, the fused client refuses an app that holds neither location permission (SecurityException).
 */
public final class PlayServicesLocation {
    private PlayServicesLocation() {}

    /** The newest last-known location of the enabled providers; none while location is off. */
    static Location deviceLocation() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isLocationEnabled()) return null;
        Location latest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (latest == null || location.getTime() >= latest.getTime())) latest = location;
        }
        return latest;
    }

    /** The device's location for a caller that holds a location permission; else the refusal. */
    static Task<Location> permittedLocation() {
        Context app = RuntimeEnvironment.getApplication();
        if (app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && app.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("The app holds no location permission"));
        }
        return Tasks.forResult(deviceLocation());
    }

    /** LocationServices.getFusedLocationProviderClient's client. */
    @Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
    public static class FusedClient {
        @Implementation
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            return permittedLocation();
        }

        @Implementation
        public Task<Location> getLastLocation() {
            return permittedLocation();
        }
    }

    /**
     * LocationServices.getSettingsClient's client: met while location is on; else the failure whose resolution asks
     * the user to turn it on (Android's location settings).
     */
    @Implements(className = "com.google.android.gms.internal.location.zzda", isInAndroidSdk = false)
    public static class SettingsClient {
        @Implementation
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            Context app = RuntimeEnvironment.getApplication();
            boolean on = ((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
            if (on) {
                LocationSettingsStates states = new LocationSettingsStates(true, true, true, true, true, true);
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }
            PendingIntent settings = PendingIntent.getActivity(app, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)));
        }
    }
}
