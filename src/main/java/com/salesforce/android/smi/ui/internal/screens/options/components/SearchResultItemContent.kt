/*
 * Renders a search result's body text as markdown through DefaultMarkdownRoot, with typography
 * built from the branding's messageSearch.urlText value rather than the default markdown styling.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.markdown.defaultMarkdownTypography
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Search Result Item Content
 *
 * @param textBody The body text of the result.
 */
@Composable
internal fun SearchResultItemContent(textBody: String) {
    DefaultMarkdownRoot(
        content = textBody,
        typography = defaultMarkdownTypography(MaterialTheme.branding.options.messageSearch.urlText),
    )
}
