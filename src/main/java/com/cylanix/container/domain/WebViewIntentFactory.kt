package com.cylanix.container.domain

import android.content.Context
import android.content.Intent
import com.cylanix.container.webview.WebViewActivity

class WebViewIntentFactory(
    private val context: Context
) : navigation.DeepLinkNavigator {
    /**
     * Builds an explicit intent for WebViewActivity with the URL unchanged under "extra_url".
     */
    fun buildWebViewIntent(url: String): Intent {
        return Intent(context.applicationContext, WebViewActivity::class.java).apply {
            putExtra("extra_url", url)
        }
    }
}
