package deeplink

import kotlinx.coroutines.Deferred

/**
 * Registry of the deep-link origins, schemes and paths that the host app hands on to its
 * modules, and the matching of incoming links against them.
 */
interface RouteRegistry {
    /** Schemes that registered links may start with (e.g. "sports2"). */
    val schemes: MutableList<String>

    /** Adds an origin of the form scheme://host. */
    fun addOrigin(origin: String)

    /** The first registered route that [inputLink] starts with, as (path, matched link, callback). */
    fun matchLink(inputLink: String, routeMap: Map<String, Any>): Triple<String, String, Any>?

    /** Registers [handler] for [path]. */
    fun registerPath(path: String, handler: (String) -> Deferred<Boolean>)
}
