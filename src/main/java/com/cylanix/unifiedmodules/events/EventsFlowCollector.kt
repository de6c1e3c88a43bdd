package com.cylanix.unifiedmodules.events

import app.logging4.LogEvent2
import kotlinx.coroutines.flow.FlowCollector

// Maps each core event to a UmEvent and passes it downstream.
class EventsFlowCollector(private val downstream: FlowCollector<UmEvent>, private val wrapper: EventsWrapper) : FlowCollector<LogEvent2> {
    override suspend fun emit(value: LogEvent2) {
        // Fields are copied one to one, and a null data or vendorTag passes through unchanged.
        downstream.emit(UmEvent(value.name.orEmpty(), value.data, value.vendorTag))
    }
}
