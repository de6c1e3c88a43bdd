/*
 * Shows a fallback message as a full-width panel: the markdown content sits centred in the space
 * above a close button that calls onDismiss. When content is null nothing is drawn and onDismiss
 * is invoked directly from composition instead. Colours come from FallbackMessageColors and text
 * styling from FallbackMessageDefaults.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * The caller's modifier comes first in the outer Column's chain, with background, dp16 padding and
 * full width appended after it, so caller modifiers act outside the coloured, padded area.
 */
@Composable
internal fun FallbackMessageDialog(
    modifier: Modifier = Modifier,
    content: String?,
    onDismiss: () -> Unit,
    colors: FallbackMessageColors = FallbackMessageDefaults.defaultColors(),
) {
    val viewComponents = LocalViewComponents.current

    // For non-null content, let returns the Unit from Column; for null content it returns null.
    // The elvis at the end relies on this to decide whether to dismiss.
    val renderedWhenContentExists =
        content?.let {
            Column(
                modifier =
                    modifier
                        .background(colors.containerColor, shape = RectangleShape)
                        .padding(SMIDimens.Padding.dp16)
                        .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives the markdown area the height left in the Column after the
                // unweighted button is measured, so the button keeps its own size below the text.
                Box(
                    modifier = Modifier.fillMaxSize().weight(1f),
                ) {
                    viewComponents.MarkdownContent(content) {
                        // LocalTextStyle is overridden only around the markdown, so that text
                        // picks up contentColor and centred alignment; the close button below
                        // still receives the unmodified default style.
                        CompositionLocalProvider(
                            LocalTextStyle provides
                                FallbackMessageDefaults.defaultTextStyle().copy(
                                    color = colors.contentColor,
                                    textAlign = TextAlign.Center,
                                ),
                        ) {
                            DefaultMarkdownRoot(
                                content = content,
                            )
                        }
                    }
                }
                // leave button
                ActionButton(
                    text = stringResource(R.string.smi_fallback_message_close_button),
                    colors = colors.leaveButtonColors,
                    textStyle = FallbackMessageDefaults.defaultTextStyle(),
                    onClick = onDismiss,
                )
            }
        }

    // Without content there is nothing to show, so the dialog dismisses itself
    renderedWhenContentExists ?: onDismiss()
}

/**
 * Renders the dialog at 500 by 1000 dp inside SMITheme, which supplies the theme values the dialog
 * reads. The sample content is HTML with an entity, so the preview goes through the markdown path.
 * Dismissal does nothing here.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(heightDp = 1000, widthDp = 500)
@Composable
private fun FallbackMessageDialogPreview() {
    SMITheme {
        FallbackMessageDialog(
            content = "<p>You&#39;re already connected with alternate contact options for faster resolution. </p>",
            onDismiss = {},
        )
    }
}
