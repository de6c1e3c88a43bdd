package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.StickyEventBus2
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.velvetec.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler

/**
 * Ensures only one geolocation request runs at a time.
 * If a request is already running, the second request is held in a queue and runs once the first finishes.
 */
class ManualRequestQueueUseCase(
    val bus: StickyEventBus2,
    val logHandler: ILogHandler
) {

    /**
     * Stays true from the first dispatch until a response or exception finds no request waiting.
     */
    private var shouldHoldRequests = false
    /**
     * Single slot: a newer held request overwrites an older one, so at most one request ever
     * waits.
     */
    private var pendingRequest: RequestGeolocation? = null

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: RequestGeolocation) {
        // A request made in the background is never dispatched right away; it waits here until
        // AppInForeground.
        val isAppInForegrounded = bus.getStickyEvent(AppInForeground::class.java) != null
        val isCheckRunning = bus.getStickyEvent(
            ExecuteGeolocationRequest::class.java
        ) as ExecuteGeolocationRequest?

        // Hold the request if one is already running (or waiting to run) or the app is in the background
        if (shouldHoldRequests || !isAppInForegrounded) {

            // If a request is running, check to see if they match. If they do, ignore the new request
            if (isCheckRunning != null && isCheckRunning.request.matchesRequest(event)) {
                bus.post(
                    LogEvent(
                        "RequestGeolocation",
                        mapOf("message" to "Matching request already in progress, discarding new request with reason ${event.flowIdentifier.reason}")
                    )
                )
                return
            }
            // ... otherwise save the new request and wait for the current request to finish
            pendingRequest = event
            bus.post(LogEvent("RequestGeolocation", mapOf("message" to "Held in queue")))
        } else {
            shouldHoldRequests = true
            if (isCheckRunning != null) {
                // Re-posting loops back into this handler with shouldHoldRequests now set, so the
                // request is either discarded as a match or queued.
                bus.post(event)
            } else {
                // Generate a new sticky event to indicate a geolocation request is in progress
                bus.postSticky(ExecuteGeolocationRequest(event, event.flowIdentifier))
            }
        }
    }

    @Subscribe
    fun on(event: GeolocationClientResponse) {
        // The running marker must be removed first, or executePendingRequest would see a check
        // still running and leave the queued request waiting.
        bus.removeStickyEvent(ExecuteGeolocationRequest::class.java)
        val responseEvent = event.responseEvent
        if (responseEvent is VelveTecFailure) {
            logHandler.log(
                ErrorEvent.VELVETEC_RESPONSE,
                responseEvent,
                responseEvent.flowIdentifier
            )
        } else if (responseEvent is FailedToGenerateGeoPacket) {
            logHandler.log(
                ErrorEvent.VELVETEC_BLANK_TOKEN,
                responseEvent.flowIdentifier
            )
        }
        when (executePendingRequest()) {
            PendingRequestStatus.EXECUTING -> {
                bus.post(LogEvent("GeolocationClientResponse", mapOf("message" to "Running queued request")))
            }
            PendingRequestStatus.EXISTS_BUT_NOT_EXECUTING -> {
                bus.post(LogEvent("GeolocationClientResponse", mapOf("message" to "Cannot run queued request, app is in background")))
            }
            PendingRequestStatus.NO_REQUEST -> {
                bus.post(LogEvent("GeolocationClientResponse", mapOf("message" to "Queue empty, returning response event")))
                // The response is forwarded only when nothing is queued. If a queued request
                // starts, this response is not reposted.
                bus.post(event.responseEvent)
            }
        }
    }

    @Subscribe
    fun on(event: AppInForeground) {
        // Passing the event counts as foreground even when the AppInForeground sticky cannot be
        // read yet.
        executePendingRequest(event)
    }

    @Subscribe
    fun on(event: VelveTecExceptionThrown) {
        // An exception ends the run like a response does, but no response event is forwarded.
        bus.removeStickyEvent(ExecuteGeolocationRequest::class.java)
        bus.post(LogEvent("VelveTec Exception", mapOf("exception" to event.exception.message.toString())))
        executePendingRequest()
    }

    /**
     * Executes the next request in the queue if there is one and the app is in the foreground
     * @return PendingRequestStatus indicating which state of execution the live request is in
     */
    private fun executePendingRequest(
        appInForegroundEvent: AppInForeground? = null
    ): PendingRequestStatus {
        val isAppInForegrounded = appInForegroundEvent != null ||
            (bus.getStickyEvent(AppInForeground::class.java) != null)
        val isCheckRunning =
            bus.getStickyEvent(ExecuteGeolocationRequest::class.java) != null
        pendingRequest?.let {
            // Holding stays on while a request waits, even if it cannot start yet.
            shouldHoldRequests = true
            if (!isAppInForegrounded || isCheckRunning) {
                return PendingRequestStatus.EXISTS_BUT_NOT_EXECUTING
            }
            pendingRequest = null
            // Generate a new sticky event to indicate a geolocation request is in progress
            bus.postSticky(ExecuteGeolocationRequest(it, it.flowIdentifier))
            return PendingRequestStatus.EXECUTING
        }
        // Holding is released only once the slot is empty.
        shouldHoldRequests = false
        return PendingRequestStatus.NO_REQUEST
    }

    enum class PendingRequestStatus {
        EXECUTING,
        EXISTS_BUT_NOT_EXECUTING,
        NO_REQUEST
    }
}
