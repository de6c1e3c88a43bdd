/*
 * Bus event carrying whether the device currently has a usable network.
 */
package com.cylanix.libs.geolocationsdk.network

data class DeviceConnectivityEvent(val isConnected: Boolean)
