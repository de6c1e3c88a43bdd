/*
 * Passes a message to the wrapped collector only when its message is an EventPayload and drops
 * every other message silently, so a later cast to EventPayload cannot fail.
 */
package com.cylanix.libs.location.errorlauncher.ui

import app.location.EventMessage
import app.location.EventPayload
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the events whose payload carries
 * a [com.cylanix.libs.location.domain.models.GeolocationEvent].
 */
class GeolocationFilterCollector(
    private val collector: FlowCollector<EventMessage>
) : FlowCollector<EventMessage> {
    override suspend fun emit(value: EventMessage) {
        if (value.message is EventPayload) {
            collector.emit(value)
        }
    }
}
