package deeplink

import android.net.Uri

/**
 * Decides whether a deep link may open in the container, by its host.
 */
interface DeepLinkValidator {

    fun isHostAllowed(host: String?): Boolean

    /** A URL that does not parse to a host is refused like a blocked host. */
    fun isValidURL(url: String): Boolean = isHostAllowed(Uri.parse(url).host)
}
