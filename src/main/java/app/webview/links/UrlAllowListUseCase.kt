package app.webview.links

/**
 * Decides which URLs a CoreWebView may load itself; the others open outside the app.
 */
interface UrlAllowListUseCase
