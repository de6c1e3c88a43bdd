package com.cylanix.libs.permissions.location

import android.Manifest
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import kotlin.coroutines.resume
import permissions.PermissionManager
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the location permissions through an activity and, when location services are
 * turned off, runs a location settings check so they can be enabled.
 */
class LocationPermissionManager(
    val activity: ComponentActivity,
) : PermissionManager {
    /**
     * Shared with PermissionResultHandler, which resumes and clears these waiters.
     */
    val pendingPermissionWaiters =
        CopyOnWriteArraySet<Continuation<Boolean>>()
    val settingsClient by lazy { LocationServices.getSettingsClient(activity) }
    /**
     * Built once on first use: one high-accuracy request with a 10_000 ms interval; setAlwaysShow(true)
     * marks location as required for the settings check.
     */
    val locationSettingsRequest by lazy {
        LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .setAlwaysShow(true)
            .build()
    }
    val pendingSettingsWaiters = CopyOnWriteArraySet<Continuation<Boolean>>()

    /**
     * Activity result launchers must be registered before the activity is STARTED, so this manager
     * has to be created early.
     */
    val permissionLauncher =
        activity.registerForActivityResult(RequestMultiplePermissions(), PermissionResultHandler(this, 0))
    val settingsLauncher =
        activity.registerForActivityResult(StartIntentSenderForResult(), PermissionResultHandler(this, 1))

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
                // Settings already fine: true. A failure that the user can resolve shows the system
                // dialog, whose result reaches PermissionResultHandler with kind 1; any other: false.
                settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener {
                        pendingSettingsWaiters.remove(continuation)
                        continuation.resume(true)
                    }
                    .addOnFailureListener { error ->
                        if (error is ResolvableApiException) {
                            settingsLauncher.launch(IntentSenderRequest.Builder(error.resolution).build())
                        } else {
                            pendingSettingsWaiters.remove(continuation)
                            continuation.resume(false)
                        }
                    }
            }
        } else {
            // Permission granted and location already enabled.
            true
        }
    }

    companion object

}
