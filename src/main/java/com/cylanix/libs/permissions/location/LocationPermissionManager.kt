package com.cylanix.libs.permissions.location

import android.Manifest
import android.location.LocationManager
import androidx.activity.ComponentActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import io.sentry.h1_2
import permission.LocationPermissionRequester
import preferences.SetIntPreferenceEdit
import resultcontracts.RequestMultiplePermissions
import resultcontracts.StartResolutionForResult
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the location permissions through an activity and, when location services are
 * turned off, runs a location settings check so they can be enabled.
 */
class LocationPermissionManager(
    val activity: ComponentActivity,
) : LocationPermissionRequester {
    /**
     * Shared with PermissionResultHandler, which resumes and clears these waiters.
     */
    val pendingPermissionWaiters =
        CopyOnWriteArraySet<Continuation<Boolean>>()
    val settingsClient by lazy { LocationServices.getSettingsClient(activity) }
    /**
     * Built once on first use by ValueProvider(0); typed Any, so it is cast where used.
     */
    val locationSettingsRequest by lazy(ValueProvider(0))
    val pendingSettingsWaiters = CopyOnWriteArraySet<Continuation<Boolean>>()

    /**
     * Activity result launchers must be registered before the activity is STARTED, so this manager
     * has to be created early.
     */
    val permissionLauncher =
        activity.registerForActivityResult(RequestMultiplePermissions(), PermissionResultHandler(this, 0))
    val settingsLauncher =
        activity.registerForActivityResult(StartResolutionForResult(), PermissionResultHandler(this, 1))

    /**
     * Suspends until the location permission request is answered and, when location services
     * are off, until the location settings check is answered.
     * @return true if the permissions were granted and location can be used.
     */
    override suspend fun requestPermission(): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        pendingPermissionWaiters.add(continuation)
        // The result arrives in PermissionResultHandler with kind 0.
        permissionLauncher?.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }.let {
        // A denial returns false without checking location settings.
        if (!it) {
            false
        } else if (!(activity.getSystemService("location") as LocationManager).isLocationEnabled()) {
            // Reached only when permission is granted but location is off; the listeners receive
            // the continuation.
            suspendCancellableCoroutine<Boolean> { continuation ->
                pendingSettingsWaiters.add(continuation)
                settingsClient.checkLocationSettings(locationSettingsRequest as LocationSettingsRequest)
                    .addOnSuccessListener(SetIntPreferenceEdit(8, this, continuation))
                    .addOnFailureListener(h1_2(10, this, continuation))
            }
        } else {
            // Permission granted and location already enabled.
            true
        }
    }

    companion object

}
