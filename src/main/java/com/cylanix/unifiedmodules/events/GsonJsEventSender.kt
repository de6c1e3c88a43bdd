package com.cylanix.unifiedmodules.events

import app.bridge.EventDispatcher
import app.bridge.EventMessage
import com.google.gson.Gson

class GsonJsEventSender(private val eventSender: EventDispatcher, private val gson: Gson) : EventSubscriber {
    /** Hands [event] to the page as JSON, under the id of the core events plugin. */
    override fun sendEvent(event: UmEvent) {
        eventSender(EventMessage(EVENT_ID, gson.toJson(event)))
    }

    private companion object {
        const val EVENT_ID = "cylanix/core-events/event"
    }
}
