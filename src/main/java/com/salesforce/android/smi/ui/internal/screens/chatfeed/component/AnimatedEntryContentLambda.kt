/*
 * Wraps a chat feed entry, its streaming state and an option-selection callback into an object
 * whose composable invoke hands all three to RenderPayloadType, so the entry's content can be
 * stored now and called later like a composable lambda.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState

/**
 * Composable content of an animated entry: renders the payload of the given
 * [InternalChatFeedEntry.ComposedEntryModel].
 */
internal class AnimatedEntryContentLambda(
    private val entry: InternalChatFeedEntry.ComposedEntryModel,
    private val streamedEntryModel: StreamingState,
    private val onSelection: (OptionItem) -> Unit,
) {
    /**
     * This must be called from inside a composition, because it emits UI through
     * RenderPayloadType. The constructor values are forwarded in their declared order and are not
     * changed.
     */
    @Composable
    operator fun invoke() {
        RenderPayloadType(
            entry,
            streamedEntryModel,
            onSelection,
        )
    }
}
