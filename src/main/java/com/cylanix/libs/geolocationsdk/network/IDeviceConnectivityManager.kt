package com.cylanix.libs.geolocationsdk.network

/**
 * Watches the device's network and reports connects and losses.
 */
interface IDeviceConnectivityManager {
    fun registerNetworkCallback()
}
