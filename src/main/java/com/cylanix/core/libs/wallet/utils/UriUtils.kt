package com.cylanix.core.libs.wallet.utils

import android.net.Uri
import java.net.URI

/**
 * Returns the last path segment of [uri] when it names an account or withdrawals page,
 * otherwise combines or falls back to the lowercased host
 */
internal fun normalizeUri(uri: URI): String {
    val host = uri.authority?.lowercase().orEmpty()
    val pathSegment = uri.path?.substringAfterLast('/')?.lowercase().orEmpty()
    return when {
        pathSegment.contains("account") || pathSegment.contains("withdrawals") -> pathSegment
        arrayOf("account", "withdrawals").contains(host) ->
            listOf(host, pathSegment).filter(String::isNotEmpty).joinToString("/")
        else -> pathSegment.ifEmpty { host }
    }
}

/**
 * Builds a [Uri] from the scheme of [scheme] and the provided [path]
 */
internal fun buildUri(
    scheme: String,
    path: String = ""
): Uri {
    val builder = Uri.Builder()
    // runCatching turns a URISyntaxException into a failure, so a malformed path falls through to
    // the manual split below.
    val uri = runCatching { URI("${scheme.schemeOf()}://$path") }
    if (uri.isSuccess) {
        WalletUtils.populateUriBuilder(builder, uri.getOrThrow())
        return builder.build()
    }

    // The query and fragment are cut off before splitting so they never become segments; the first
    // piece is the authority.
    val allSegments = path.substringBefore('?').substringBefore('#').split("/")
    val authority = allSegments.firstOrNull().orEmpty()

    val queryStartIndex = path.indexOf("?")
    val fragmentStartIndex = path.indexOf("#")
    val pathSegments = allSegments
        .drop(1)
        .run {
            if (isNotEmpty() && first().contains("://")) {
                listOf(first().substringAfter("://")) + drop(1)
            } else {
                this
            }
        }

    WalletUtils.appendSchemeAuthorityPath(builder, scheme.schemeOf(), authority, pathSegments)

    // A query is taken only when "?" comes before any "#", so a "?" inside the fragment stays in
    // the fragment; for example, "h/p?x=1#f" gives query "x=1" and fragment "f".
    if (queryStartIndex >= 0 && (fragmentStartIndex < 0 || queryStartIndex < fragmentStartIndex)) {
        val endIndex = if (fragmentStartIndex >= 0) fragmentStartIndex else path.length
        val queryParams = path.substring(startIndex = queryStartIndex + 1, endIndex = endIndex)
        WalletUtils.appendQuery(builder, queryParams)
    }

    if (fragmentStartIndex >= 0) {
        val fragment = path.substring(startIndex = fragmentStartIndex + 1)
        WalletUtils.appendFragment(builder, fragment)
    }
    return builder.build()
}

internal fun String.schemeOf(): String = substringBefore(":").trim()
