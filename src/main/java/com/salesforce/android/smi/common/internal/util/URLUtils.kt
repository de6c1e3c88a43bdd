package com.salesforce.android.smi.common.internal.util

import java.net.URI
import java.net.URL

/** Parsing of links: null where the text is not a URI, or the URI not a URL. */
object URLUtils {
    val String.toUriOrNull: URI?
        get() = runCatching { URI(trim()) }.getOrNull()

    val URI.toUrlOrNull: URL?
        get() = runCatching { toURL() }.getOrNull()
}
