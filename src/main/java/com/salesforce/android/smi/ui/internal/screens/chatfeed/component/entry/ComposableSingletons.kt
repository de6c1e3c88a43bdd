/*
 * Holds fixed composable lambdas, grouped into nested objects by entry kind, that each call one
 * chat feed entry composable with hard-coded arguments. Each lambda is a val created once when its
 * object is first used, so callers reuse the same instance. Only the progress indicator group
 * chains lambdas: lambda-3 passes the empty lambda-2 as its bubble content. The two LazyItemScope
 * lambdas can run only as lazy list item content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageDivider
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import java.io.File

// Shared composable lambdas for the chat feed entries and their previews.
internal object ComposableSingletons {
    /**
     * Four text entry variants: short outbound, short inbound, a long inbound message with a
     * citation token, and autolink sample text.
     */
    object TextEntryKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            TextEntry(
                isSentByUser = true,
                entryId = "entryId",
                message = "Outbound Message",
                citationToken = null,
            )
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            TextEntry(
                isSentByUser = false,
                entryId = "entryId",
                message = "Inbound Message",
                citationToken = null,
            )
        }

        /**
         * The only text variant with a non-null citationToken, paired with the long sample text.
         */
        internal val `lambda-3`: @Composable () -> Unit = {
            TextEntry(
                isSentByUser = false,
                entryId = "entryId",
                message = PreviewTestData.longText,
                citationToken = PreviewTestData.citationContent,
            )
        }

        internal val `lambda-4`: @Composable () -> Unit = {
            TextEntry(
                isSentByUser = false,
                entryId = "entryId",
                message = PreviewTestData.autolinkText,
                citationToken = null,
            )
        }
    }

    /**
     * Rich link variants differ by sender and message length; only lambda-3 passes an icon, so the
     * others fall back to the icon parameter's default.
     */
    object RichLinkEntryKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            RichLinkEntry(
                isSentByUser = false,
                entryId = "entryId",
                message = "Examplecorp.",
                link = Uri.parse("https://Examplecorp.example"),
            )
        }

        internal val `lambda-2`: @Composable () -> Unit = {
            RichLinkEntry(
                isSentByUser = true,
                entryId = "entryId",
                message = "Examplecorp",
                link = Uri.parse("https://examplecorp.example"),
            )
        }

        /**
         * The repeated words make a long message, so the layout is shown with text and an icon
         * together.
         */
        internal val `lambda-3`: @Composable () -> Unit = {
            RichLinkEntry(
                isSentByUser = true,
                entryId = "entryId",
                message = "Examplecorp Examplecorp Examplecorp Examplecorp Examplecorp",
                link = Uri.parse("https://examplecorp.example"),
                icon = File(""),
            )
        }
    }

    object SystemMessageTextEntryKt {
        /**
         * Draws only a page divider, with no system text.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            PageDivider()
        }

        /**
         * Uses the shared long sample text with a fixed content description.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            SystemMessageTextEntry(
                text = PreviewTestData.longText,
                contentDescription = "Secondary Text",
            )
        }
    }

    object SystemMessageWebViewEntryKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            SystemMessageWebViewEntry(
                entryId = "entryId",
                pageTitle = "Hello world",
                uri = Uri.parse("https://examplecorp.example"),
            )
        }
    }

    object ProgressIndicatorEntryKt {
        /**
         * Its LazyItemScope receiver means it can be invoked only inside lazy list item content.
         */
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            ProgressIndicatorEntry()
        }

        /**
         * Empty body; lambda-3 passes it as the bubble content, so the bubble draws nothing inside
         * itself.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
        }

        /**
         * Wraps the empty lambda-2 in an inbound bubble with zero content padding, a fixed test
         * tag and a 4 dp start padding.
         */
        internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
            MessageBubble(
                modifier = Modifier
                    .testTag("TYPING_ANIMATION")
                    .padding(start = SMIDimens.Padding.dp4),
                isSentByUser = false,
                entryId = "PROGRESS_INDICATOR",
                contentPadding = SMIDimens.zero,
                messageContent = `lambda-2`,
            )
        }
    }
}
