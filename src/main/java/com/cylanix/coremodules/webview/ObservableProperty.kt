package com.cylanix.coremodules.webview

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the URL of the last finished page of a [DefaultWebViewClientHandler] and reports
 * every new one to the web view config and the plugins.
 */
class ObservableProperty(private val handler: DefaultWebViewClientHandler) : ReadWriteProperty<Any?, String?> {
    private var value: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return value
    }

    /**
     * Listeners run only for a non-null URL that differs from the stored one, so setting null on a
     * page start lets the same URL be reported again.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val oldValue = this.value
        this.value = value
        if (value != null && oldValue != value) {
            val viewModel = handler.viewModel
            viewModel.coreWebViewConfig?.onUrlLoaded?.invoke(value)
            with(viewModel.pluginCallbacks) {
                pluginRegistry.getPlugins()
                    .mapNotNull { it.scriptFunction }
                    .forEach { callback -> callback(coreWebView, value) }
            }
            // Clearing currentUrl lets the next start of that same URL pass the check in
            // onPageStarted.
            handler.currentUrl = null
        }
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
