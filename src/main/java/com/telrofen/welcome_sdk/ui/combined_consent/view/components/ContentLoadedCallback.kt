/*
 * Bridges a page's JavaScript call to onContentLoaded into the Kotlin callback, always passing
 * true.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.webkit.JavascriptInterface

internal class ContentLoadedCallback(
    private val callback: (Boolean) -> Unit,
) {

    @JavascriptInterface
    @Suppress("unused")
    fun onContentLoaded() {
        callback(true)
    }
}
