/*
 * Checks that the device's current external IP still matches the IP stored with the JWT, and
 * invalidates the current geolocation when it does not or cannot be fetched. A connectivity event
 * starts the check: if a geolocation is under way, the check is deferred by posting a pending
 * sticky marker, otherwise the connection info API is called. A successful response is re-posted
 * as ResolvedExternalIPAddress and compared with the stored JWT IP. The only state shared between
 * handlers is the two sticky markers held by the bus, which on(GeolocationStatusChange) sets and
 * clears.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.EventBusConfig
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.docs.ConnectionInfoDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.InvalidateCurrentGeolocationFromIpChange
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.ResolvedExternalIPAddress
import com.cylanix.libs.geolocationsdk.events.StickyVelveTecInProgress
import com.cylanix.libs.geolocationsdk.events.StickyPendingExternalIPAddressCheck
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.network.DeviceConnectivityEvent
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore

/**
 * Manages the logic behind and orchestrates connection info API calls.
 * Connection Info API calls are used to check the user's device IP address matches the IP
 * address that VelveTec was recorded on for the JWT.
 *
 * [OnSuccessfulResponse] and [OnFailedResponse] are handled when the app receives a response from
 * the connection info API.
 *
 * [StickyVelveTecInProgress] indicates geolocation is currently in progress. Only initiate an external ip
 *  check if no geolocation is in progress.
 */
class ManualIPAddressUseCase(
    private val bus: DelayedEventBus2,
    private val locationStore: ILocationStore,
    private val regionStore: IRegionStore,
    private val apiNetworkClient: IGeolocationApiNetworkClient,
    private val logHandler: ILogHandler
) {

    init {
        bus.register(this)
    }

    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(event: OnSuccessfulResponse<ConnectionInfoDoc>) {
        bus.post(LogEvent("Received IP Address", mapOf("IP" to event.body.ipAddress)))
        // Re-posting the IP as its own event hands the comparison to
        // on(ResolvedExternalIPAddress), carrying the same request flow identifier through.
        bus.post(
            ResolvedExternalIPAddress(
                event.body.ipAddress,
                event.requestFlowIdentifier
            )
        )
    }

    /**
     * A failed lookup is treated like a mismatch: the current geolocation is invalidated rather
     * than kept.
     */
    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun on(event: OnFailedResponse<ConnectionInfoDoc>) {
        EventBusConfig.debugLog(TAG, "Failed to get IP. Invalidating Current Geolocation")
        bus.post(LogEvent("Received IP Address", mapOf("IP" to "FAILED")))
        // The error keeps the HTTP code, auth status, error body and exception, tagged with the
        // request flow.
        logHandler.log(
            ErrorEvent.RETRIEVE_IP,
            GeolocationAPIError(
                event.httpErrorCode,
                event.authStatus,
                event.errorBody,
                event.exception
            ),
            event.requestFlowIdentifier
        )
        bus.post(
            LogEvent(
                "ConnectionInfoDoc",
                mapOf(
                    "message" to "Failed to check IP: Invalidating Current Session"
                )
            )
        )
        // The region is read from regionStore at the moment of failure, not from the request.
        bus.post(
            InvalidateCurrentGeolocationFromIpChange(
                regionStore.getRegion(),
                event.requestFlowIdentifier
            )
        )
    }

    @Subscribe
    fun on(event: DeviceConnectivityEvent) {
        bus.post(LogEvent(event.toString()))
        EventBusConfig.debugLog(TAG, "DeviceConnectivityEvent")
        // Disconnection events are only logged; no check starts or is cancelled.
        if (event.isConnected) {
            // don't call connection info API if a geolocation is in progress
            if (bus.getStickyEvent(StickyVelveTecInProgress::class.java) != null) {
                // This check only guards the debug log; the pending marker below is posted whether
                // or not one already exists.
                if (bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java) == null) {
                    EventBusConfig.debugLog(TAG, "Posting StickyPendingExternalIPAddressCheck")
                }
                bus.post(
                    LogEvent(
                        "DeviceConnectivityEvent",
                        mapOf("message" to "External IP Check: Waiting For Current VelveTec To Finish")
                    )
                )
                // The marker lets the VERIFIED branch of on(GeolocationStatusChange) run the
                // deferred check; returning here skips the API call.
                bus.postSticky(StickyPendingExternalIPAddressCheck)
                return
            }
            // geolocation not in progress, call connection info API
            callConnectionInfoIfNeeded()
        }
    }

    @Subscribe
    fun on(event: ResolvedExternalIPAddress) {
        EventBusConfig.debugLog(TAG, "ResolvedExternalIPAddress: {${event.ipAddress}}")
        val currentIpAddress = event.ipAddress
        // With no stored JWT IP there is nothing to compare against, so the event is ignored
        // without logging a match or mismatch.
        val jwtIpAddress = locationStore.JWTIPAddress
        if (jwtIpAddress == null) {
            return
        }

        EventBusConfig.debugLog(TAG, "jwtIpAddress: {$jwtIpAddress}")
        // This is exact string equality, so two different textual forms of the same address count
        // as a mismatch.
        if (currentIpAddress != jwtIpAddress) {
            bus.post(
                LogEvent(
                    "ResolvedExternalIPAddress",
                    mapOf(
                        "message" to "IP Mismatch: Invalidating Current Session",
                        "IP" to currentIpAddress,
                        "JWTIP" to jwtIpAddress
                    )
                )
            )
            // Invalidation carries the flow identifier of the resolved event, so it is tied to the
            // request that fetched the IP.
            bus.post(InvalidateCurrentGeolocationFromIpChange(regionStore.getRegion(), event.flowIdentifier))
            EventBusConfig.debugLog(TAG, "IP Address Mismatch")
            return
        } else {
            bus.post(
                LogEvent(
                    "ResolvedExternalIPAddress",
                    mapOf("message" to "IP Address Match")
                )
            )

            EventBusConfig.debugLog(TAG, "IP Address Match")
        }
    }

    @Subscribe
    fun on(event: GeolocationStatusChange) {
        when (event.status) {
            // The pending marker is cleared before the in-progress marker is set, so later
            // connectivity events defer again until this geolocation ends.
            LocationStatus.IN_PROGRESS -> {
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                EventBusConfig.debugLog(TAG, "Posting StickyVelveTecInProgress")
                let {
                    bus.postSticky(
                        StickyVelveTecInProgress(
                            event.region,
                            event.product
                        )
                    )
                }
            }
            // Only a verified geolocation runs a deferred check, and it runs it at most once
            // because the pending marker is removed first.
            LocationStatus.VERIFIED -> {
                EventBusConfig.debugLog(TAG, "Geolocation Verified")
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
                val sticky = bus.getStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                if (sticky != null) {
                    bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                    // The call still requires a JWT and a JWT IP, so a deferred check can end
                    // without any request.
                    callConnectionInfoIfNeeded()
                }
            }
            else -> {
                // Any status other than IN_PROGRESS or VERIFIED drops both markers, discarding a
                // deferred check without running it.
                EventBusConfig.debugLog(TAG, "Geolocation Finished But Not Verified")
                bus.removeStickyEvent(StickyPendingExternalIPAddressCheck::class.java)
                bus.removeStickyEvent(StickyVelveTecInProgress::class.java)
            }
        }
    }

    /**
     * A request is made only when both the JWT and its IP are present. The call's return value is
     * not used; the response handlers above act on the outcome.
     */
    private fun callConnectionInfoIfNeeded() {
        if (locationStore.JWT != null) {
            // This logs whenever a JWT exists, even if the JWT IP is missing and no request
            // follows.
            EventBusConfig.debugLog(TAG, "Would Request External IP")
        }
        if (locationStore.JWT != null && locationStore.JWTIPAddress != null) {
            apiNetworkClient.getConnectionInfo()
            EventBusConfig.debugLog(TAG, "Requesting External IP")
        }
    }

    companion object {
        /**
         * Used as the tag for every debug log in this class.
         */
        const val TAG: String = "ManualIPAddressUseCase"
    }
}
