package com.cylanix.unifiedmodules.events

import app.bridge.EventDispatcher
import com.google.gson.Gson

class GsonJsEventSender(private val eventSender: EventDispatcher, private val gson: Gson) : EventSubscriber {
    private companion object {
    }
}
