package app.deeplink

import android.net.Uri
import coredeeplinks.ICoreDeepLinks
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import deeplink.RouteRegistry
import ioc.CoreIoC
import lambdas.MergedFunction0
import logging.AppLogger
import uri.UriProvider

/**
 * Default implementation of [RouteRegistry].
 */
public class DeepLinkRouter(val coreIoC: CoreIoC): RouteRegistry, ICoreDeepLinks {
    init {
        // The URI provider is created but not kept.
        UriProvider()
    }

    val origins: MutableList<String> = mutableListOf()

    val handlers: MutableMap<String, (String) -> Deferred<Boolean>> = mutableMapOf()

    val registeredPaths: MutableMap<String, Any> = mutableMapOf()

    override val schemes: MutableList<String> = mutableListOf()

    override val appLinkOrigins: List<String> get() = origins

    /**
     * Hands [link] to the handler of the first registered path that it matches; answers false,
     * without a handler, when none matches.
     */
    fun handleIncomingLink(link: String): Deferred<Boolean> {
        val (_, _, callback) = matchLink(link, handlers) ?: return CompletableDeferred(false)
        @Suppress("UNCHECKED_CAST")
        return (callback as (String) -> Deferred<Boolean>)(link)
    }

    override fun addOrigin(origin: String) {
        val spaceRegexString = " "
        val cleanOrigin = origin.replace(spaceRegexString, "").trim('/')
        val separator = "://"

        // check throws IllegalStateException, so a malformed origin fails the call instead of
        // being skipped.
        check(cleanOrigin.contains(separator)) {
            "Invalid origin format: $origin (origin contains scheme://host)"
        }
        // Limit 2 splits only at the first "://", so any later one stays in the host.
        val parts = cleanOrigin.split(separator, limit = 2)
        val scheme = parts[0]
        val host = parts[1].trimEnd('/')

        val schemeRegexString = "^[a-zA-Z][a-zA-Z0-9+\\-.]*$"
        check(scheme.matches(schemeRegexString.toRegex())) {
            "Invalid scheme format: $scheme (Scheme must start with a letter and contain only letters, digits, '+', '-', or '.')"
        }
        // The host must be non-empty and match one of two patterns; a slash anywhere in the host
        // fails both.
        val isValidHost =
            host.isNotEmpty() and (host.contains(".") or host.contains(":")).let {
                // Host with dot(s) or a port, validate the host name
                if (it) {
                    // Basic host validation with domain name format or port number
                    val hostValidationRegexString = "^([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)*[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?$"
                    // Only the text before the first colon is matched, so "a.com:8080" is checked
                    // as "a.com".
                    val targetHost = if (host.contains(":")) host.substringBefore(":") else host
                    targetHost.matches(hostValidationRegexString.toRegex())
                } else {
                    // Host doesn't have dot (e.g. Single word sports2://sports/ )
                    val singleWordHostRegexString = "^[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?$"
                    host.matches(singleWordHostRegexString.toRegex())
                }
            }

        // One character leader, hyphen delimited host name
        check(isValidHost) {
            "Invalid host format: $host (Host must be a valid hostname or single word)"
        }

        // Repeated origins are ignored, so each is stored once.
        if (cleanOrigin.isNotEmpty() && origins.contains(cleanOrigin).not()) {
            origins.add(cleanOrigin)
            AppLogger.d("Add origin: $cleanOrigin")
        }
    }

    /**
     *  Check if the input link match to registered link
     *
     *  @param inputLink link that received from host app
     *  @param routeMap registered path map
     *  @return returned first match as triple object ( path, matched link, callback )
     */
    override fun matchLink(inputLink: String, routeMap: Map<String, Any>): Triple<String, String, Any>? {

        AppLogger.d("Registered paths: ${routeMap.keys.joinToString(", ")}")

        ///TODO: SMELL DOUPLICATE CODE - 2 ITTERATIONS
        val originListToUse = if (origins.isNotEmpty()) origins else listOf("")
        val schemeListToUse = if (schemes.isNotEmpty()) schemes else listOf("")

        // The scheme pass runs before the origin pass, and the first route in map order that
        // matches wins.
        for (scheme in schemeListToUse) {
            for ((path, callback) in routeMap) {
                // Separate domain and path
                val segments = path.split("/").filter { it.isNotBlank() }
                val domain = segments.firstOrNull()
                val pathPart = segments.drop(1)

                val builder = Uri.Builder().scheme(scheme)

                if (domain != null) {
                    builder.authority(domain)
                }

                pathPart.forEach {
                    builder.appendPath(it)
                }

                val fullPath = builder.build().toString()

                // Check if input matches the generated path
                AppLogger.d("Matching incoming link: $inputLink vs. registered link: $fullPath")
                // Prefix match at a segment boundary, so links with extra path segments or a query
                // after the registered link also match.
                if (matchesAtBoundary(inputLink, fullPath)) {
                    // Matched path found
                    AppLogger.d("Match found: $fullPath")
                    return Triple(path, fullPath, callback)
                }
            }
        }

        for (origin in originListToUse) {
            for ((path, callback) in routeMap) {
                val fullPath = Uri.parse(origin).buildUpon().path(path).toString()
                AppLogger.d("Matching incoming link: $inputLink vs. registered link: $fullPath")
                // Check if the inputLink starts with the matched path
                if (matchesAtBoundary(inputLink, fullPath)) {
                    // Matched path found
                    AppLogger.d("Match found: $fullPath")
                    return Triple(path, fullPath, callback)
                }
            }
        }

        AppLogger.d("No match found for link: $inputLink")
        return null
    }

    override fun registerPath(
        path: String,
        handler: (String) -> Deferred<Boolean>,
    ) {
        // Always one leading slash and no trailing slash: " promo/ " becomes "/promo", and a blank
        // path becomes "/".
        val normalizedPath = "/${path.trim().trim('/')}"
        AppLogger.d("Register $path using normalizedPath: $normalizedPath")
        // Checks keys of both maps, though this method only writes to handlers.
        val existingPaths = handlers.keys.toMutableSet().apply {
            addAll(registeredPaths.keys)
        }

        // Throws IllegalStateException when the new path equals, contains or lies under an
        // existing one.
        check(existingPaths.none { pathsOverlap(it, normalizedPath) }) {
            "Attempting to register path with competing scopes."
        }

        handlers[normalizedPath] = handler
    }

    private fun matchesAtBoundary(inputLink: String, fullPath: String): Boolean {
        if (!inputLink.startsWith(fullPath)) return false
        if (inputLink.length == fullPath.length || fullPath.endsWith("/")) return true
        return inputLink[fullPath.length] in "/?#"
    }

    companion object {

        @JvmField
        val lazyInstance = lazy(MergedFunction0(16))

        @JvmStatic
        fun pathsOverlap(existing: String, incoming: String): Boolean {
            // Same path is not allowed
            if (existing == incoming) return true

            // The added slash keeps "/promo" and "/promotions" apart while "/promo" and "/promo/x"
            // overlap; "/" overlaps every path.
            val existingPrefix = if (existing.endsWith("/")) existing else "$existing/"
            val incomingPrefix = if (incoming.endsWith("/")) incoming else "$incoming/"

            // The existing path is the parent of the incoming path
            if (incomingPrefix.startsWith(existingPrefix)) return true
            // The incoming path is the parent of the existing path
            if (existingPrefix.startsWith(incomingPrefix)) return true
            return false
        }
    }
}
