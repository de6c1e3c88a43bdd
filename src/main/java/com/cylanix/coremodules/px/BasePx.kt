package com.cylanix.coremodules.px

import androidx.compose.foundation.text.input.internal.l_2
import kotlinx.coroutines.runBlocking
import model.LogEvent

abstract class BasePx(
    private val eventLogger: l_2,
    private val logEventUseCase: LogEventUseCase
) {
    /**
     * This blocks the calling thread until eventLogger finishes with the event.
     */
    protected fun logEvent(eventName: String, payload: Map<String, String>) {
        runBlocking {
            eventLogger.l(LogEvent(eventName, payload))
        }
    }
}
