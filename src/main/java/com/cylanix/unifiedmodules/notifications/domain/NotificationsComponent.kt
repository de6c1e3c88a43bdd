package com.cylanix.unifiedmodules.notifications.domain

import app.bridge.DefaultBinding
import com.google.gson.Gson

/**
 * The notifications module's response handler: the push manager serializes each message
 * response with [serializer] and hands it to the page through [eventBridge].
 */
class NotificationsComponent(val serializer: Gson, val eventBridge: DefaultBinding) : AnalyticsListener {
    /** The component sends the responses itself. */
    val messageDispatcher: NotificationsComponent get() = this
}
