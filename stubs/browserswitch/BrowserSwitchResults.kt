/*
 * Stand-ins for the browser-switch library's request and start results as the PayPal flow's inlined
 * launch names them: the request that is kept until the return (as a pending string that
 * PayPalLauncher.handleReturnToApp reads), the started and failed launch, and the library's error.
 */
package browserswitch

import android.net.Uri
import org.json.JSONObject

class BrowserSwitchException(message: String, cause: Throwable? = null) : Exception(message, cause)

class BrowserSwitchOptions(
    val requestCode: Int,
    val url: Uri?,
    val metadata: JSONObject?,
    val returnUrlScheme: String?,
    val appLinkUri: Uri?,
) {
    fun toPendingRequestString(): String =
        JSONObject()
            .put("requestCode", requestCode)
            .put("url", url?.toString())
            .put("metadata", metadata)
            .put("returnUrlScheme", returnUrlScheme)
            .put("appLinkUri", appLinkUri?.toString())
            .toString()
}

/** The page is open; [pendingRequest] is kept until the return. */
class BrowserSwitchStarted(val pendingRequest: String)

class BrowserSwitchFailure(val error: Exception)
