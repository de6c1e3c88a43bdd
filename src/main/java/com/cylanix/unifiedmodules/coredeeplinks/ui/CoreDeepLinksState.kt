/*
 * Immutable deep-link screen state; the view model replaces it through copy on each change.
 */
package com.cylanix.unifiedmodules.coredeeplinks.ui

import app.compose.Brand

data class CoreDeepLinksState(
    val branding: Brand,
    val splashScreenCopy: String,
    val fallbackUrl: String,
    val webViewUrl: String?,
    val handleLinkStarted: Boolean
)
