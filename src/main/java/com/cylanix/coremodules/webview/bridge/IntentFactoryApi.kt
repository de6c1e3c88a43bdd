package com.cylanix.coremodules.webview.bridge

import android.content.Intent

/**
 * Builds the intents that the bridges start.
 */
class IntentFactoryApi {

    /** A plain-text share of [text], with [title] as its subject. */
    fun creteShareIntent(title: String, text: String): Intent =
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TITLE, title)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
}
