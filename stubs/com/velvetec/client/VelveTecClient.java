/*
 * Stand-in for the VelveTec geolocation client (VelveTec, not served): one client a process, set up
 * by the geolocation SDK's VelveTecAPI with listeners, user, session, reason, custom fields and the
 * license, then asked for a geolocation. The packet it hands to the event listener is the request's
 * fields and the device's last known location, Base64-encoded; the server side checks the license.
 */
package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class VelveTecClient implements IVelveTecClient {
    private static VelveTecClient instance;

    private final Context context;
    private final Map<String, Object> customFields = new LinkedHashMap<>();
    private VelveTecClientStopUpdatingListener stopUpdatingListener;
    private VelveTecClientListener eventListener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private String userId;
    private String geolocationReason;
    private String userSessionId;
    private String license;
    private boolean requesting;

    private VelveTecClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VelveTecClient getInstance(Context context) {
        if (instance == null) {
            instance = new VelveTecClient(context);
        }
        return instance;
    }

    public Map<String, Object> getCustomFields() {
        return customFields;
    }

    public void setStopUpdatingListener(VelveTecClientStopUpdatingListener listener) {
        this.stopUpdatingListener = listener;
    }

    public void setEventListener(VelveTecClientListener listener) {
        this.eventListener = listener;
    }

    public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener listener) {
        this.deviceConfigListener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGeolocationReason(String reason) {
        this.geolocationReason = reason;
    }

    public void setUserSessionID(String sessionId) {
        this.userSessionId = sessionId;
    }

    /** A blank license is refused as badly formed; whether it is valid is the server's to say. */
    public void setLicense(String license) {
        if (license == null || license.trim().isEmpty()) {
            throw new VelveTecClientException(Error.INVALID_LICENSE_FORMAT);
        }
        this.license = license;
    }

    @Override
    public void requestGeolocation() {
        synchronized (this) {
            if (requesting) {
                fail(Error.GEOLOCATION_IN_PROGRESS);
                return;
            }
            requesting = true;
        }
        try {
            if (license == null) {
                fail(Error.INVALID_LICENSE_FORMAT);
                return;
            }
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                fail(Error.PERMISSIONS_NOT_GRANTED);
                return;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Set<LocationServiceType> disabled = EnumSet.noneOf(LocationServiceType.class);
            if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                disabled.add(LocationServiceType.GPS);
            }
            if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                disabled.add(LocationServiceType.NETWORK);
            }
            if (disabled.size() == LocationServiceType.values().length
                    && (deviceConfigListener == null || !deviceConfigListener.onLocationServicesDisabled(disabled))) {
                if (stopUpdatingListener != null) {
                    stopUpdatingListener.onStopUpdating(null, "Location services are off");
                }
                return;
            }
            if (eventListener != null) {
                eventListener.onGeolocationAvailable(packet(lastKnownLocation(locationManager)));
            }
        } finally {
            synchronized (this) {
                requesting = false;
            }
        }
    }

    private void fail(Error error) {
        if (eventListener != null) {
            eventListener.onGeolocationFailed(error, error.getMessage());
        }
    }

    private Location lastKnownLocation(LocationManager locationManager) {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException ignored) {
                // a provider that needs the other permission is skipped
            }
        }
        return best;
    }

    private String packet(Location location) {
        JSONObject json = new JSONObject();
        try {
            json.put("license", license);
            json.put("userId", userId);
            json.put("sessionId", userSessionId);
            json.put("reason", geolocationReason);
            json.put("customFields", new JSONObject(customFields));
            json.put("time", System.currentTimeMillis());
            if (location != null) {
                json.put("latitude", location.getLatitude());
                json.put("longitude", location.getLongitude());
                json.put("accuracy", location.getAccuracy());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
