/*
 * Suspends while forwarding every JS event from the observer to the given web view.
 */
package com.cylanix.container.webview

import com.cylanix.coremodules.webview.CoreWebViewApi

internal suspend inline fun WebViewViewModel.subscribeToJsEvents(coreWebView: CoreWebViewApi) = this.jsEventObserver.events.collect { coreWebView.onJsEvent(it) }
