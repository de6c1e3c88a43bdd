package app.dispatch

import app.bridge.ContainerPlugin
import app.link.ExternalUrlLauncher
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred

internal class ExternalUrlLauncherModule(
    val externalUrlLauncher: ExternalUrlLauncher,
    val gson: Gson,
) : ContainerPlugin {
    override val containerPath = "cylanix/fnv-container/external-url-launcher"
    /**
     * id reuses containerPath, so the two values always stay equal.
     */
    override val id = containerPath
    override val events: List<String>? = null

    /**
     * The map is built once per instance, so handlers returns the same map on every call.
     */
    private val launchers = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        "launchExternalUrl" to { json, callback -> LambdaDispatcher(this, 0)(json, callback) },
    )

    override val handlers get() = launchers

    companion object
}
