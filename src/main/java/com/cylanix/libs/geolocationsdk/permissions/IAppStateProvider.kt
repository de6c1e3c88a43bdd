package com.cylanix.libs.geolocationsdk.permissions

/**
 * The device state that geolocation needs: location services and the app's permissions.
 */
interface IAppStateProvider {
    fun setLocationPermissionsDeniedPermanently(value: Boolean)

    fun areLocationPermissionsDeniedPermanently(): Boolean

    fun hasLocationOn(): Boolean

    fun hasLocationServicesAndLocationPermissions(): Boolean

    fun hasLocationPermissions(): Boolean

    fun hasReadStoragePermission(): Boolean
}
