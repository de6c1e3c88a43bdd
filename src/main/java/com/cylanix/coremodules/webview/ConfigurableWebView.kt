package com.cylanix.coremodules.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView inside [CoreWebView]. Once destroyed it takes no more client events.
 */
class ConfigurableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    var isDestroyed = false
        private set

    /** When false (a config's scrollEnabled), the page keeps its scroll position. */
    var scrollEnabled = true

    override fun scrollTo(x: Int, y: Int) {
        if (scrollEnabled) super.scrollTo(x, y)
    }

    override fun destroy() {
        isDestroyed = true
        super.destroy()
    }
}

/**
 * A client event for no view, or for a destroyed one, is ignored.
 */
fun WebView?.shouldIgnore(): Boolean = this == null || (this as? ConfigurableWebView)?.isDestroyed == true
