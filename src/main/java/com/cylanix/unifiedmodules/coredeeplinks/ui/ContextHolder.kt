package com.cylanix.unifiedmodules.coredeeplinks.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplinkapi.DeepLinkConfig

internal class ContextHolder(val context: Context) : DeepLinkConfig {
    /** The link routed as an inbound deep link: CoreDeeplinksActivity with the URL as data. */
    override fun getIntentForActivity(url: String): Intent =
        Intent(context, CoreDeeplinksActivity::class.java).setData(Uri.parse(url))
}
