package browserswitch

import android.net.Uri
import org.json.JSONObject

/**
 * A browser switch: the URL to open, the request code and metadata that come back with the
 * result, and the scheme or app link through which the browser returns to the app.
 */
data class BrowserSwitchOptions(
    val requestCode: Int,
    val url: Uri?,
    val metadata: JSONObject?,
    val returnUrlScheme: String?,
    val appLinkUri: Uri?,
) {
    /** The request as a JSON string, which the app keeps while the browser is open. */
    fun toPendingRequestString(): String =
        JSONObject()
            .put("requestCode", requestCode)
            .put("url", url?.toString())
            .put("metadata", metadata)
            .put("returnUrlScheme", returnUrlScheme)
            .put("appLinkUri", appLinkUri?.toString())
            .toString()
}
