/*
 * Turns system reports about internet-capable cellular, Wi-Fi or Ethernet networks into
 * DeviceConnectivityEvent posts on the delayed event bus, each preceded by log events. The first
 * gain is posted at once. Later gains wait a fixed debounce under a shared tag. A loss cancels
 * that tag and posts false immediately.
 */
package com.cylanix.libs.geolocationsdk.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat.getSystemService
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.events.LogEvent

internal class DeviceConnectivityManager(
    private val bus: DelayedEventBus2,
    private val appConfig: AppConfig
) : ConnectivityManager.NetworkCallback(), IDeviceConnectivityManager {

    private val debounceTime = 5000L
    /**
     * Tag that links each delayed connected post to the cancelTag call made on disconnect.
     */
    private val connectedDebouncedEventID = "DEVICE_CONNECTED_DEBOUNCE"

    override fun registerNetworkCallback() {
        // Null when the service is unavailable; the safe call at the end then silently skips the
        // request.
        val connectivityManager = getSystemService(appConfig.context, ConnectivityManager::class.java)
        // A network matches when it has internet capability and any one of the listed transports.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Held per callback object, so each call to registerNetworkCallback starts again with
            // an undelayed first connection.
            var initialConnection = true

            private fun postConnectivityEvent(isConnected: Boolean) {
                bus.post(LogEvent("Connectivity Event Detected", mapOf("connected" to isConnected.toString())))
                if (isConnected) {
                    // Example: available at 0 s posts true at once; lost at 10 s posts false;
                    // available again at 12 s posts true at 17 s unless a loss arrives before
                    // then.
                    if (initialConnection) {
                        initialConnection = false
                        bus.post(LogEvent("Initial connection detected, ignoring debounce"))
                        bus.post(DeviceConnectivityEvent(isConnected = true))
                        return
                    }
                    bus.post(LogEvent("Debouncing connected event"))
                    bus.postDelayed(DeviceConnectivityEvent(isConnected = true), connectedDebouncedEventID, debounceTime)
                } else {
                    // Dropping the pending connected post keeps a stale true from arriving after
                    // this false.
                    bus.cancelTag(connectedDebouncedEventID)
                    bus.post(LogEvent("Posting disconnected event immediately"))
                    bus.post(DeviceConnectivityEvent(isConnected = false))
                }
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postConnectivityEvent(isConnected = true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postConnectivityEvent(isConnected = false)
            }
        }

        connectivityManager?.requestNetwork(networkRequest, networkCallback)
    }
}
