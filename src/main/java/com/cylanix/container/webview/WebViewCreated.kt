/*
 * Wraps a CoreWebViewApi instance as a PermissionResult value so the created web view can be
 * passed on; equality, hashing and the string form all defer to the wrapped object's own methods.
 */
package com.cylanix.container.webview

import com.cylanix.coremodules.webview.CoreWebViewApi

internal class WebViewCreated : PermissionResult {
    public open val coreWebView: CoreWebViewApi

    public override fun toString(): String {
        return "OnWebViewCreated(coreWebView=" + this.coreWebView + ")"
    }

    public override fun hashCode(): Int {
        return this.coreWebView.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WebViewCreated) {
            return false
        }
        return this.coreWebView == other.coreWebView
    }

    public constructor(coreWebView: CoreWebViewApi) {
        this.coreWebView = coreWebView
    }

}
