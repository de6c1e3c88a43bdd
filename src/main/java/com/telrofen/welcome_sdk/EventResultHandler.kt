/*
 * Forwards each EventResult to the EventCallback after a debug log, splitting the result into its
 * event and eventData arguments; the handler keeps no state between calls.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.EventResult
import timber.log.Timber

internal class EventResultHandler(
    private val eventCallback: EventCallback
) : Function1<EventResult, Unit> {

    override operator fun invoke(result: EventResult) {
        onEventResult(result)
    }

    private fun onEventResult(result: EventResult) {
        Timber.d("eventResultBus subscribe called, result: %s", result)
        eventCallback.onEvent(result.event, result.eventData)
    }
}
