/*
 * Handles a location delivered to a success callback: it caches the location, queues a report at
 * most every few seconds, and re-centres a single geofence on it. The class also implements many
 * small interfaces with fixed answers: zero counts, a new fragment, empty lists, fresh bitmaps and
 * methods that do nothing. onSuccess reads and writes static state that other classes share:
 * LocationCache.lastLocation, LocationServiceStarter.lastUpdateSeconds and
 * LocationServiceStarter.geofences. It takes its contexts from SdkState.
 */
package com.cylanix.container.domain;

import account.AccountActionHandler;

import inapp.AccountHubNavigator;

import debugui.LinkActionUseCase;

import px.PxEndpointType;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.cylanix.libs.location.enforcer.usecases.GeofenceFailureListener;
import com.cylanix.libs.location.enforcer.usecases.LocationCache;
import com.cylanix.libs.location.enforcer.usecases.ThirdPartySdkAdapter;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import ie.imobile.extremepush.location.GeoLocationBroadcastReceiver;

import io.sentry.android.core.N_2;

import java.util.ArrayList;

import access.AccountsBalancesHelper;
import cache.SetIntPreferenceEdit;
import core.SdkState;
import debug.DebugView;
import geo.LocationServiceStarter;
import messaging.AccountMessageHandler;
import prefs.PreferenceUtils;
import app.push2.BadgeLocationTask;
import app.push2.ConnectionManager;
import app.push2.LocationsResponseHandler;
import camera.request.PushUtils;

public class GeofenceLocationListener implements DebugView, PxEndpointType, AccountsBalancesHelper,
        com.datadog.android.core.internal.user.a_2, AccountMessageHandler, N_2, SetIntPreferenceEdit,
        OnSuccessListener {

    @Override
    public int a() {
        return 0;
    }

    @Override
    public Fragment b() {
        // Returns a new LinkActionUseCase fragment on every call; no instance is kept.
        return new LinkActionUseCase();
    }

    @Override
    public ArrayList c() {
        return new ArrayList();
    }

    @Override
    public void a(int value) {
    }

    @Override
    public void onSuccess(Object o) {
        // The cast sits outside the try block, so a non-Location result throws ClassCastException
        // to the caller. A null result skips all work and leaves the cached location unchanged.
        Location location = (Location) o;
        if (location != null) {
            LocationCache.lastLocation = location;
            try {
                // Whole seconds since the epoch. A gap of exactly 5 is not enough: with a last
                // update of 100, a call at 105 is skipped and a call at 106 reports.
                long now = System.currentTimeMillis() / 1000L;
                Long nowBoxed = now;
                Long lastUpdate = LocationServiceStarter.lastUpdateSeconds;
                // Report the location at most once every five seconds.
                if (lastUpdate == null || now - lastUpdate > 5L) {
                    // The task is offered to the queue first and the queue is processed after, so
                    // this same call's processing can include it.
                    ConnectionManager manager = ConnectionManager.getInstance();
                    // This context comes from SdkState.appState, not from the
                    // SdkState.contextReference checked below. Reporting can therefore run even
                    // when the later steps are skipped.
                    Context context = (Context) SdkState.appState.contextReference.get();
                    manager.queue.offer(new BadgeLocationTask(context, location));
                    manager.processQueue();
                }
                // The timestamp is stored for every non-null location, whether it was reported or
                // not. The next throttle check therefore measures from the latest callback, not
                // from the latest report.
                LocationServiceStarter.lastUpdateSeconds = nowBoxed;
                // With no context in SdkState.contextReference, the URL request, the saving of the
                // location and the geofence registration are all skipped.
                if (SdkState.contextReference.get() != null) {
                    // TextUtils.isEmpty is true for both null and empty text, so either one skips
                    // only the LocationsResponseHandler step. Saving and geofencing still run.
                    if (!TextUtils.isEmpty(PreferenceUtils.getLocationUrl((Context) SdkState.contextReference.get()))) {
                        LocationsResponseHandler handler = new LocationsResponseHandler((Context) SdkState.contextReference.get());
                        String url = PreferenceUtils.getLocationUrl((Context) SdkState.contextReference.get());
                        handler.execute(PushUtils.buildLocationRequest((Context) SdkState.contextReference.get(), url));
                    }
                    // After saving, the shared geofence list is replaced, not extended. It holds
                    // one circle centred here, with a radius from the location_distance float
                    // preference, or 500 when that is unset.
                    PreferenceUtils.saveLocation((Context) SdkState.contextReference.get(), location);
                    (LocationServiceStarter.geofences = new ArrayList<>())
                            .add(new Geofence.Builder().setRequestId("XP_Location_GEO")
                            .setCircularRegion(location.getLatitude(), location.getLongitude(),
                            PreferenceUtils.getFloat((Context) SdkState.contextReference.get(), "location_distance", 500.0F)).setExpirationDuration(-1L)
                            .setTransitionTypes(2).build());
                    GeofencingRequest request = new GeofencingRequest.Builder().setInitialTrigger(2)
                            .addGeofences(LocationServiceStarter.geofences).build();
                    // The receiver component, the location_check action and request code 0 are the
                    // same on every call, so each registration uses the same PendingIntent
                    // identity.
                    Intent intent = new Intent((Context) SdkState.contextReference.get(), GeoLocationBroadcastReceiver.class);
                    intent.setAction("location_check");
                    PendingIntent broadcast = PendingIntent.getBroadcast((Context) SdkState.contextReference.get(), 0, intent, 167772160);
                    // The result arrives asynchronously through the two listeners. The catch below
                    // only sees exceptions thrown while building or submitting the request.
                    LocationServices.getGeofencingClient((Context) SdkState.contextReference.get()).addGeofences(request, broadcast)
                            .addOnFailureListener(new GeofenceFailureListener())
                            .addOnCompleteListener(new ThirdPartySdkAdapter());
                    return;
                }
            } catch (Exception e1) {
                // Any exception from reporting, saving or geofence setup lands here. It is logged
                // and not rethrown, and the steps after the failing one do not run.
                AccountHubNavigator.d("LocationsCheckGeofence", "failed to add geofences");
            }
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public AccountActionHandler g() {
        return new AccountActionHandler();
    }

    @Override
    public boolean test(Object arg) {
        throw null;
    }

    @Override
    public Bitmap h(int width, int height, Bitmap.Config config) {
        // Allocates a new bitmap of the requested size and config each time; the other bitmap
        // method below does the same.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public void f() {
    }

    @Override
    public Bitmap b(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void c(Bitmap bitmap) {
        // Recycles the bitmap it receives, so callers must not draw or read it afterwards.
        bitmap.recycle();
    }
}
