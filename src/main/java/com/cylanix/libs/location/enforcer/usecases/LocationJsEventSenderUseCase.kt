/*
 * Relays location enforcer events to the page. start launches a single coroutine in the given
 * scope. That coroutine reads the enforcer's event flow, unwraps each message's payload, and
 * passes the geolocation event to a collector built around this instance. sendEvent serializes an
 * event with Gson and dispatches it under a message id.
 */
package com.cylanix.libs.location.enforcer.usecases

import com.cylanix.libs.location.domain.models.GeolocationEvent
import com.google.gson.Gson
import app.bridge.EventDispatcher
import app.bridge.EventMessage
import app.location.EventPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.geolocation2.LocationEnforcer

class LocationJsEventSenderUseCase(
    private val gson: Gson,
    private val sendJsEventUseCase: EventDispatcher,
    private val locationEnforcer: LocationEnforcer,
    private val scope: CoroutineScope,
) : LocationEnforcerObserver {
    /**
     * This is null until start runs. It keeps the collecting coroutine so that start can tell
     * whether one is already running.
     */
    private var job: Job? = null

    fun start() {
        // A completed or cancelled job counts as inactive, so a later start launches a fresh
        // collector.
        if (job?.isActive == true) return

        // The cast expects every message to carry an EventPayload. Any other payload throws
        // ClassCastException and ends the coroutine.
        job = scope.launch {
            // Each event goes to the page under its event name, a failure under its failure name.
            locationEnforcer.eventFlow
                .map { (it.message as EventPayload).event }
                .collect(GeolocationEventCollector(this@LocationJsEventSenderUseCase))
        }
    }

    fun sendEvent(
        id: String,
        event: GeolocationEvent,
    ) {
        // The receiver gets the event as a Gson JSON string, not as the object itself.
        sendJsEventUseCase(
            EventMessage(
                id = id,
                payload = gson.toJson(event),
            )
        )
    }
}
