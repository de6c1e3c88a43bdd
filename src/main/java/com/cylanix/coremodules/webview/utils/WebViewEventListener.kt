package com.cylanix.coremodules.webview.utils

import android.content.Context
import com.cylanix.coremodules.webview.WebViewEvent

/**
 * All possible events that [WebViewStateProvider] watches for.
 */
interface WebViewEventListener {
    fun setContext(context: Context)

    companion object {
        /** The one listener of the app's web views, which also knows their activity. */
        val instance: CoreWebViewActivityProvider get() = CoreWebViewActivityProvider.instance

        fun onWebViewEvent(event: WebViewEvent) {
            instance.logEvent(event.toString(), emptyMap())
        }
    }
}
