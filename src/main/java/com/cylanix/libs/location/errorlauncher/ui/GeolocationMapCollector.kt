package com.cylanix.libs.location.errorlauncher.ui

import com.cylanix.libs.location.domain.models.GeolocationEvent
import app.location.EventMessage
import app.location.EventPayload
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps an [EventMessage] to its [GeolocationEvent] by extracting
 * the payload event.
 */
internal class GeolocationMapCollector(
    private val collector: FlowCollector<GeolocationEvent>
) : FlowCollector<EventMessage> {
    /**
     * Expects messages already passed through GeolocationFilterCollector, since the payload is
     * cast to EventPayload here without a check.
     */
    override suspend fun emit(value: EventMessage) {
        val payload = value.message as EventPayload
        collector.emit(payload.event)
    }
}
