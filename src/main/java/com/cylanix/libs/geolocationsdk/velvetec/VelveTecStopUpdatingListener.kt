/*
 * Turns the client's stop-updating callback into a LogEvent named OnStopUpdating. Only a log event
 * is posted; no failure event follows.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.velvetec.client.Error
import com.velvetec.client.VelveTecClientStopUpdatingListener

class VelveTecStopUpdatingListener(
    val bus: EventBusPublisher
) : VelveTecClientStopUpdatingListener {

    override fun onStopUpdating(error: Error?, errorMessage: String?) {
        // The value comes from errorMessage, then from the error's own message, then from a fixed
        // text, so the logged property is never null.
        val errorMsg = errorMessage ?: error?.message ?: "Empty error message"
        bus.post(
            LogEvent(
                name = "OnStopUpdating",
                properties = mapOf("errorMessage" to errorMsg)
            )
        )
    }
}
