package com.cylanix.libs.location.errorlauncher.plugin

import com.google.gson.Gson
import app.bridge.ContainerPlugin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Error launching Plugin is responsible for acting as a middleman between the container and
 * our app code, mapping methods to the connector.
 */
internal class GeolocationTroubleshooterPlugin(
    val coroutineScope: CoroutineScope,
    val locationPluginConnector: PluginEventSink,
    val gson: Gson,
) : ContainerPlugin {
    /**
     * The id and the container path use the same string.
     */
    override val id: String
        get() = "cylanix/fnv-container/location-error-launcher"
    override val containerPath: String
        get() = "cylanix/fnv-container/location-error-launcher"
    override val events: MutableList<ContainerPlugin>?
        get() = null

    /**
     * The call name JS uses. Each call runs in its own coroutine, so the handler returns at once
     * and the promise settles later.
     */
    override val handlers: Map<String, (String?, CompletableDeferred<String>?) -> Unit> = mapOf(
        "launchGeolocationTroubleshooter" to { payload, nativeToJsCall ->
            coroutineScope.launch {
                launchTroubleshooterFromPayload(this@GeolocationTroubleshooterPlugin, payload, nativeToJsCall)
            }
        },
    )

    companion object
}
