package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.E_2
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry

internal object `ComposableSingletons$SyntheticEntryContainerKt` {
    val lambda_1: @Composable (() -> Unit) =
        { PreChatBubbleEntry() }

    /**
     * Both entries take the same E_2.e() value, so they differ only in entry type.
     */
    val lambda_2: @Composable (() -> Unit) =
        { SyntheticEntryContainer(ChatFeedEntry.DateBreakModel(E_2.e()), {}) }

    val lambda_3: @Composable (() -> Unit) =
        { SyntheticEntryContainer(ChatFeedEntry.PreChatReceiptModel(E_2.e()), {}) }
}
