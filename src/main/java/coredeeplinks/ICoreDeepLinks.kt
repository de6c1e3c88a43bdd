package coredeeplinks

import kotlinx.coroutines.Deferred

/**
 * The deep link module as the other modules see it on CoreIoC: they register the paths that they
 * handle, and read the app's link schemes and origins.
 */
interface ICoreDeepLinks {
    /** Schemes of the app's own links (e.g. "sports2"). */
    val schemes: MutableList<String>

    /** Origins (scheme://host) of the app links that open in the app. */
    val appLinkOrigins: List<String>

    /** Registers [handler] for [path]; it gets the whole link and answers whether it took it. */
    fun registerPath(path: String, handler: (String) -> Deferred<Boolean>)
}
