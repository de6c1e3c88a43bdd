package app.router

/**
 * The container's routing rules for its web view: the URL patterns it keeps, and where any other
 * URL the page tries to open goes.
 */
interface RouteConfig {
    val allowedUrls: List<String>

    fun onUnmatchedUrl(url: String)
}
