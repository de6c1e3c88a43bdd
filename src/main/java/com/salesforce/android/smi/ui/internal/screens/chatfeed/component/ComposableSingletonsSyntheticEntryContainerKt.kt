/*
 * Holds fixed composable lambdas that render a pre-chat bubble and SyntheticEntryContainer with a
 * date-break model and a pre-chat-receipt model.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry

internal object `ComposableSingletons$SyntheticEntryContainerKt` {
    /**
     * Renders PreChatBubbleEntry with no arguments.
     */
    val lambda_1: @Composable (() -> Unit) =
        { PreChatBubbleEntry() }

    /**
     * Both entries take the same System.currentTimeMillis() value, so they differ only in entry type.
     */
    val lambda_2: @Composable (() -> Unit) =
        { SyntheticEntryContainer(ChatFeedEntry.DateBreakModel(System.currentTimeMillis()), {}) }

    /**
     * System.currentTimeMillis() runs each time this lambda executes, so the timestamp is not
     * fixed across recompositions.
     */
    val lambda_3: @Composable (() -> Unit) =
        { SyntheticEntryContainer(ChatFeedEntry.PreChatReceiptModel(System.currentTimeMillis()), {}) }
}
