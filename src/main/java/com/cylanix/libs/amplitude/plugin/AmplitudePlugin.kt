/*
 * Exposes an Amplitude analytics plugin to a container bridge under a fixed path and id. Six
 * method names map to AmplitudeAnalyticsHandler instances, each built with this plugin and its own
 * Method constant. The plugin exposes the event sink and Gson as public properties for those
 * handlers.
 */
package com.cylanix.libs.amplitude.plugin

import app.bridge.ContainerPlugin
import com.cylanix.libs.amplitude.domain.AmplitudeEventSink
import com.google.gson.Gson

class AmplitudePlugin(
    val amplitudeAnalyticsWrapper: AmplitudeEventSink,
    val gson: Gson
) : ContainerPlugin {

    companion object {}

    override val containerPath: String
        get() = "cylanix/fnv-container/amplitude"

    /**
     * Initialized after the constructor properties, so the plugin passed as this already holds its
     * sink and Gson. The keys are the method names callers use.
     */
    private val methodHandlers = mapOf(
        "setUserId" to AmplitudeAnalyticsHandler(
            this,
            AmplitudeAnalyticsHandler.Method.SET_USER_ID
        ),
        "identify" to AmplitudeAnalyticsHandler(
            this,
            AmplitudeAnalyticsHandler.Method.IDENTIFY
        ),
        "track" to AmplitudeAnalyticsHandler(
            this,
            AmplitudeAnalyticsHandler.Method.TRACK
        ),
        "trackRevenue" to AmplitudeAnalyticsHandler(
            this,
            AmplitudeAnalyticsHandler.Method.TRACK_REVENUE
        ),
        "reset" to AmplitudeAnalyticsHandler(
            this,
            AmplitudeAnalyticsHandler.Method.RESET
        ),
        "getAmplitudeInfo" to AmplitudeAnalyticsHandler(
            this,
            AmplitudeAnalyticsHandler.Method.GET_AMPLITUDE_INFO
        )
    )

    /**
     * Returns the same string as containerPath.
     */
    override val id: String
        get() = "cylanix/fnv-container/amplitude"

    /**
     * Null, because this plugin declares no events.
     */
    override val events: List<Any>? get() = null

    override val handlers get() = methodHandlers
}
