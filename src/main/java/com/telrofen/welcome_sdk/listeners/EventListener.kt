package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

import app.helpers.KeepMarker

import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.results.InterviewEventResult

/**
 * Interface for events related to the entire workflow.
 */
@Keep
interface EventListener : BaseListener {
    /**
     * Callback for when an event occurs during the workflow.
     *
     * @param event A type of event to handle.
     * @param eventData additional data associated with event.
     */
    @KeepMarker
    fun onEvent(
        event: Event,
        eventData: HashMap<String, Any?>?
    )

    /**
     * Event callback that returns interview events as structured data.
     *
     * @param eventResult The result containing interview event information.
     */
    fun onEvent(eventResult: InterviewEventResult)
}
