package com.cylanix.libs.location.enforcer.usecases

import events.EventMessage
import events.EventPayload
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [EventMessage] to its [EventPayload] and forwards it to [downstream].
 *
 * @param downstream The collector that receives mapped [EventPayload] values.
 */
class MappingFlowCollector(
    @JvmField val downstream: FlowCollector<EventPayload>,
) : FlowCollector<EventMessage> {
    /**
     * Each message yields exactly one payload, emitted in arrival order.
     */
    override suspend fun emit(value: EventMessage) {
        downstream.emit(value.payload)
    }
}
