/*
 * Answers location and storage readiness questions from the Android context and keeps one
 * persisted flag recording that location permission was denied permanently. The flag goes straight
 * through the SharedPreferences behind the injected store, while the location checks query the
 * system on every call and cache nothing.
 */
package com.cylanix.libs.geolocationsdk.permissions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Context.LOCATION_SERVICE
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat.checkSelfPermission
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager
import keyvalue.SharedPreferencesKeyValueStore

internal class AppStateProvider(
    private val sharedPref: IKeyValueStoreManager,
    private val appConfig: AppConfig
) : IAppStateProvider {

    /**
     * Preference key shared by the setter and getter of the permanent-denial flag.
     */
    private val locationPermissionKey = "locationPermissionsDenied"

    override fun setLocationPermissionsDeniedPermanently(value: Boolean) {
        // The cast throws ClassCastException unless the store is a SharedPreferencesKeyValueStore;
        // the getter makes the same assumption.
        val editor = (sharedPref.keyValueStore as SharedPreferencesKeyValueStore)
            .sharedPreferences.edit()
        editor.putBoolean(
            locationPermissionKey,
            value
        )
        // commit writes synchronously, so a read made right after this call sees the new value.
        editor.commit()
    }

    private fun locationProviderEnabled(): Boolean {
        val locationManager = appConfig.context
            .getSystemService(LOCATION_SERVICE) as? LocationManager

        // Reports false when the service cannot be obtained or cast, not only when location is
        // switched off.
        return locationManager?.isLocationEnabled ?: false
    }

    override fun areLocationPermissionsDeniedPermanently(): Boolean {
        // Returns false until the setter has stored a value.
        return ((sharedPref.keyValueStore as SharedPreferencesKeyValueStore)
            .sharedPreferences.getBoolean(
                locationPermissionKey,
                false
            )
        )
    }

    override fun hasLocationOn() = locationProviderEnabled()

    override fun hasLocationServicesAndLocationPermissions() = hasLocationOn() && hasLocationPermissions()

    override fun hasLocationPermissions(): Boolean {
        val fineLocationGranted = checkSelfPermission(
            appConfig.context,
            ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseLocationGranted = checkSelfPermission(
            appConfig.context,
            ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Both fine and coarse must be granted; coarse alone gives false.
        return fineLocationGranted && coarseLocationGranted
    }

    override fun hasReadStoragePermission(): Boolean {
        return checkSelfPermission(
            appConfig.context,
            READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
