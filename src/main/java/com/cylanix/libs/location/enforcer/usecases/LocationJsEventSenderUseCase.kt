package com.cylanix.libs.location.enforcer.usecases

import com.cylanix.libs.location.domain.models.GeolocationEvent
import com.google.gson.Gson
import geolocation.GeolocationStatus
import app.bridge.EventMessage
import jsevents.SendJsEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import locationenforcer.LocationEnforcer

internal class LocationJsEventSenderUseCase(
    private val gson: Gson,
    private val sendJsEventUseCase: SendJsEventUseCase,
    private val locationEnforcer: LocationEnforcer,
    private val scope: CoroutineScope,
) : LocationEnforcerObserver {
    private var job: Job? = null

    fun start() {
        // Calling start again while collection is running does nothing, so each update is sent
        // once. A finished or cancelled job is replaced.
        if (job?.isActive == true) return

        job = scope.launch {
            locationEnforcer.locationStatusFlow
                .filter { it is GeolocationStatus.Running }
                .collect(RunningStatusCollector(FlowCollector { event ->
                    sendEvent(id = LOCATION_UPDATED_EVENT_NAME, event)
                }))
        }
    }

    private fun sendEvent(
        id: String,
        event: GeolocationEvent,
    ) {
        // Each event is sent as Gson JSON under the given event id.
        sendJsEventUseCase(
            EventMessage(
                id = id,
                payload = gson.toJson(event),
            )
        )
    }
}
