package com.cylanix.coremodules.px

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import model.LogEvent

abstract class BasePx(
    private val eventLogger: MutableSharedFlow<Any>,
    private val logEventUseCase: LogEventUseCase
) {
    /**
     * This blocks the calling thread until eventLogger finishes with the event.
     */
    protected fun logEvent(eventName: String, payload: Map<String, String>) {
        runBlocking {
            eventLogger.emit(LogEvent(eventName, payload))
        }
    }
}
