package webview

/**
 * An event about the loading of a page, reported through [WebViewConfig.onPageLoadEvent].
 */
interface WebViewPageControlEvent
