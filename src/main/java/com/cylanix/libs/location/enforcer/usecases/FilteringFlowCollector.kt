package com.cylanix.libs.location.enforcer.usecases

import events.EventPayload
import events.JsEventPayload
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [JsEventPayload] values to [downstream].
 *
 * Other [EventPayload] values are silently dropped.
 *
 * @param downstream The collector that receives filtered values.
 */
class FilteringFlowCollector(
    @JvmField val downstream: FlowCollector<EventPayload>,
) : FlowCollector<EventPayload> {
    /**
     * Values of other types return at once, and downstream never sees them.
     */
    override suspend fun emit(value: EventPayload) {
        if (value is JsEventPayload) {
            downstream.emit(value)
        }
    }
}
