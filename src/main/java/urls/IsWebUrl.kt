package urls

import android.net.Uri

/** An http or https URL. */
fun isWebUrl(url: String, uriOf: (String) -> Uri): Boolean =
    uriOf(url).scheme?.lowercase() in setOf("http", "https")
