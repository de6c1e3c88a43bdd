package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable

/**
 * Components of the conversation UI that an app may replace. Each one gets the SDK's own rendering as `default`;
 * [ViewComponents.default] shows it unchanged.
 */
interface ViewComponents {
    /** Renders a markdown [content] (a message, a notice, the terms of pre-chat). */
    @Composable
    fun MarkdownContent(content: String, default: @Composable () -> Unit) {
        default()
    }

    companion object {
        val default: ViewComponents = object : ViewComponents {}
    }
}
