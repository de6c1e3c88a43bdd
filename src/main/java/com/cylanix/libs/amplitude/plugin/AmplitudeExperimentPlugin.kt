/*
 * Exposes the experiment handlers to the container under PLUGIN_ID, which serves as both id and
 * containerPath, and declares no events. Page method names map to action codes: getFeatureFlag 1,
 * getFeatureFlags 2, fetch 0.
 */
package com.cylanix.libs.amplitude.plugin

import app.bridge.ContainerPlugin
import app.bridge.JsonEventSender
import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class AmplitudeExperimentPlugin(val amplitudeExperimentWrapper: AmplitudeEventSource, val gson: Gson, val coroutineScope: CoroutineScope, val getHandler: JsonEventSender) : ContainerPlugin {
    override val events: List<Any>? get() = null

    override val id get() = PLUGIN_ID

    override val containerPath get() = PLUGIN_ID

    override val handlers get() = mappedFunctions

    /**
     * Passing this during construction works because the handlers only store it and read its
     * properties when invoked.
     */
    private val mappedFunctions = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        "getFeatureFlag" to AmplitudeExperimentHandler(this, 1),
        "getFeatureFlags" to AmplitudeExperimentHandler(this, 2),
        "fetch" to AmplitudeExperimentHandler(this, 0),
    )

    companion object {
        const val PLUGIN_ID = "cylanix/fnv-container/feature-flags"
    }
}
