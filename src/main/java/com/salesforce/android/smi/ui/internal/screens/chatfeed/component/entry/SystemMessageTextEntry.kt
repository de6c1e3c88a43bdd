/*
 * Draws one or two centered lines of system text, each rendered as markdown, followed by optional
 * caller content. SystemMessageTextEntry lays out the padded text block, and SystemText supplies
 * the themed style the markdown renderer draws with.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun SystemMessageTextEntry(
    text: String,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    padding: PaddingValues = PaddingValues(
        start = SMIDimens.Padding.dp32,
        top = SMIDimens.Padding.dp8,
        end = SMIDimens.Padding.dp32,
        bottom = SMIDimens.Padding.dp8,
    ),
    content: @Composable (() -> Unit)? = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Padding applies only to this inner text column, so the content added after it sits in
        // the outer column without these insets.
        Column(
            modifier = Modifier.fillMaxWidth().padding(padding),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SystemText(text)
            if (secondaryText != null) {
                SystemText(secondaryText)
            }
        }
        content?.invoke()
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun SystemMessageTextEntryPreview() {
    SMITheme {
    }
}

@Composable
private fun SystemText(text: String) {
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
        textAlign = TextAlign.Center,
    )
    // The style reaches the markdown text through LocalTextStyle instead of being passed as an
    // argument.
    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        DefaultMarkdownRoot(content = text)
    }
}
