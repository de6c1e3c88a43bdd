/*
 * Builds intents that open WebViewActivity with the URL as an extra and starts them from the
 * application context, so no activity reference is needed. Navigating by URL builds the intent
 * first and then goes through the intent overload, which adds the new-task flag.
 */
package com.cylanix.container.domain

import android.content.Context
import android.content.Intent
import com.cylanix.container.webview.WebViewActivity

class WebViewIntentFactory(
    private val context: Context
) : navigation.DeepLinkNavigator {
    fun buildWebViewIntent(url: String): Intent {
        return Intent(context.applicationContext, WebViewActivity::class.java).apply {
            putExtra("extra_url", url)
        }
    }

    /**
     * Started from the application context, so the intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    override fun navigate(intent: Intent) {
        context.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens the URL in WebViewActivity.
     */
    override fun navigate(url: String) {
        navigate(buildWebViewIntent(url))
    }
}
