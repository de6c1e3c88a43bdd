package app.link

/**
 * Opens a URL outside the app.
 */
interface ExternalUrlLauncher {
    fun openUrl(url: String)
}
