package com.cylanix.coremodules.webview.utils

import android.app.Activity

/**
 * The activity that currently shows a CoreWebView, for bridges that act on it.
 */
interface CoreWebViewActivityProviderApi {
    fun getActivity(): Activity?
}
