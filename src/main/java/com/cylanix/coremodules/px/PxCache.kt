package com.cylanix.coremodules.px

import androidx.compose.foundation.text.input.internal.l_2
import kotlinx.coroutines.runBlocking
import model.LogEvent

class PxCache(
    private val eventLogger: l_2
) {

    /**
     * The caller waits here until eventLogger finishes with the event.
     */
    private fun logEvent(eventName: String, payload: Map<String, String>) {
        runBlocking {
            eventLogger.l(LogEvent(eventName, payload))
        }
    }
}
