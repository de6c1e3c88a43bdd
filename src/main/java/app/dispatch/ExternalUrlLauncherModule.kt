package app.dispatch

import app.bridge.ContainerPlugin
import app.link.ExternalUrlLauncher
import com.google.gson.Gson

internal class ExternalUrlLauncherModule(
    val externalUrlLauncher: ExternalUrlLauncher,
    val gson: Gson,
) : ContainerPlugin {
    override val bridgeName = "cylanix/fnv-container/external-url-launcher"
    /**
     * id reuses bridgeName, so the two values always stay equal.
     */
    override val id = bridgeName
    override val supportedEvents: List<String>? = null

    /**
     * The map is built once per instance, so getHandlers returns the same map on every call.
     */
    private val handlers = mapOf<String, MessageHandler>(
        "launchExternalUrl" to LambdaDispatcher(this, 0),
    )

    override fun getHandlers(): Map<String, MessageHandler> = handlers

    companion object
}
