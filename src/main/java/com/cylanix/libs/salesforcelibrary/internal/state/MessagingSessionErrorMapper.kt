package com.cylanix.libs.salesforcelibrary.internal.state

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import messaging.state.ConnectionError
import messaging.state.SessionError
import messaging.state.SessionState
import messaging.state.Unknown

/** Logs errors of the messaging session state flow and emits an inactive state with the mapped error. */
internal class MessagingSessionErrorMapper {
    suspend operator fun invoke(collector: FlowCollector<SessionState>, error: Throwable) {
        AppLogger.e(error, "Error in messaging session state flow")
        // Checks run in order, so a message naming both "session" and "network" becomes
        // ConnectionError. A null message falls through to Unknown.
        val mappedError = when {
            error.message?.contains("connection", ignoreCase = true) == true -> ConnectionError(cause = error)
            error.message?.contains("network", ignoreCase = true) == true -> ConnectionError(cause = error)
            error.message?.contains("session", ignoreCase = true) == true -> SessionError(cause = error)
            else -> Unknown(error.message ?: "An unknown error occurred", error)
        }
        // The error is emitted rather than rethrown, so collectors see only this inactive state.
        collector.emit(SessionState(isActive = false, error = mappedError))
    }
}
