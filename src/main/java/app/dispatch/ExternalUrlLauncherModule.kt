package app.dispatch

import app.bridge.ContainerPlugin
import app.link.ExternalUrlLauncher
import com.cylanix.libs.externalurllauncher.plugin.ExternalUrlLauncherDTO
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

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
        "launchExternalUrl" to { json, callback -> launchExternalUrl(json, callback) },
    )

    /**
     * Opens the payload's url outside the app (LambdaDispatcher slot 0). At most one of the error
     * and success callbacks fires; with a null callback, the URL is still opened and any failure
     * is dropped.
     */
    private fun launchExternalUrl(json: String?, callback: CompletableDeferred<String>?) {
        val data = gson.fromJson(json, ExternalUrlLauncherDTO::class.java)
        val result = runCatching { externalUrlLauncher.openUrl(data.url) }
        val error = result.exceptionOrNull()
        if (error != null && callback != null) {
            val errorJson = gson.toJson(
                ErrorDTO(ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR, error.message ?: "Failed to launch external URL"),
            )
            callback.cancel(errorJson)
        }
        if (result.isSuccess && callback != null) callback.complete("")
    }

    override val handlers get() = launchers

    companion object
}
