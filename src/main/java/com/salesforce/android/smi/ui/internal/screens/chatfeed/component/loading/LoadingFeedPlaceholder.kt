/*
 * Lays out the full chat feed loading screen: a page-break placeholder and three skeleton entries
 * on a branded background, with the input bar placeholder beneath them. The skeleton area takes
 * all the height the input bar leaves. Accessibility services see the whole screen as one node
 * with a localized loading description.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ChatFeedPreviewContainer
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Size
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun LoadingFeedPlaceholder(
    showInputBar: Boolean,
) {
    // Read here because stringResource must be called in composable scope; the semantics lambda
    // below only captures the result.
    val contentDescription = stringResource(R.string.smi_loading_screen_accessibility)
    // semantics(true) merges descendants, so screen readers announce this single description
    // instead of each shimmer shape.
    Column(
        modifier = Modifier
            .semantics(true) { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // weight(1f, true) makes this column fill the height left after the input bar, pinning the
        // bar to the bottom. The background comes before padding, so the padded margin is colored
        // too.
        Column(
            modifier = Modifier
                .background(MaterialTheme.branding.loading.background)
                .fillMaxWidth()
                .padding(Padding.dp12)
                .weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(Padding.dp12),
            horizontalAlignment = Alignment.Start,
        ) {
            PageBreakPlaceholder()

            // Sides and heights are fixed here rather than random, alternating outbound, inbound
            // and outbound, so the skeleton looks the same on every load.
            ComposedEntryPlaceholder(isOutboundEntry = true, height = Size.dp64)
            ComposedEntryPlaceholder(isOutboundEntry = false, height = Size.dp48)
            ComposedEntryPlaceholder(isOutboundEntry = true, height = Size.dp64)

        }
        ChatFeedInputBarPlaceholder(showInputBar)
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun LoadingFeedPlaceholderPreview() = SMITheme {
    ChatFeedPreviewContainer {
        LoadingFeedPlaceholder(showInputBar = false)
    }
}
