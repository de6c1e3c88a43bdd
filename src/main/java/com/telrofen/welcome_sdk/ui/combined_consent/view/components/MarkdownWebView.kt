/*
 * Shows an HTML string in a WebView embedded in Compose, loaded with the app's asset folder as its
 * base URL. Page script may call Android.onContentLoaded() to report that loading is done, and
 * MarkdownLinkWebViewClient hands off https link loads. The factory builds and loads the view
 * once, and update loads it again when content changes.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun MarkdownWebView(
    content: String,
    onContentLoaded: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    AndroidView(
        factory = {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.blockNetworkLoads = true
                // Created once in the factory, so it keeps the onContentLoaded passed on first
                // composition.
                addJavascriptInterface(ContentLoadedCallback(onContentLoaded), "Android")
                clipToOutline = true
                webViewClient = MarkdownLinkWebViewClient(context)

                loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null)
            }
        },
        update = remember(content) {
            { webView ->
                webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null)
            }
        },
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
    )
}
