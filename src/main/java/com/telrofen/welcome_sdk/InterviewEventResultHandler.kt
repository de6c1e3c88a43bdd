/*
 * Debug-logs each InterviewEventResult and forwards it to the EventCallback.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.InterviewEventResult
import timber.log.Timber

internal class InterviewEventResultHandler(
    private val interviewEventCallback: EventCallback
) : Function1<InterviewEventResult, Unit> {

    override operator fun invoke(result: InterviewEventResult) {
        onInterviewEventResult(result)
    }

    private fun onInterviewEventResult(result: InterviewEventResult) {
        Timber.d("interviewEventResultBus subscribe called, result: %s", result)
        // Unlike EventResultHandler, this passes the whole result object to onEvent rather than
        // its separate fields.
        interviewEventCallback.onEvent(result)
    }
}
