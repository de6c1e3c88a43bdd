package com.cylanix.coremodules.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylanix.coremodules.webview.bridge.OrientationBridge
import com.cylanix.coremodules.webview.bridge.WebMessageBridge
import com.cylanix.coremodules.webview.utils.WebViewEventListener

/**
 * The WebChromeClient of a [CoreWebView]: a file input in the page opens the system file picker
 * through the view's [FileChooserFragment].
 */
internal class CoreWebChromeClient(
    private val coreWebViewActivityProvider: WebViewEventListener,
    private val webViewVisibilityHandler: WebViewVisibility,
    private val messageBridge: WebMessageBridge,
    private val coreWebView: CoreWebViewApi,
    private val screenOrientationBridge: OrientationBridge,
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        if (filePathCallback == null || fileChooserParams == null) return false
        val fragment = coreWebView.getFragment()
        fragment.filePathCallback = filePathCallback
        fragment.fileChooserLauncher.launch(fileChooserParams.createIntent())
        return true
    }
}
