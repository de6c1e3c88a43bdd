package com.cylanix.coremodules.px

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import model.LogEvent

class PxCache(
    private val eventLogger: MutableSharedFlow<Any>
) {

    /**
     * The caller waits here until eventLogger finishes with the event.
     */
    private fun logEvent(eventName: String, payload: Map<String, String>) {
        runBlocking {
            eventLogger.emit(LogEvent(eventName, payload))
        }
    }
}
