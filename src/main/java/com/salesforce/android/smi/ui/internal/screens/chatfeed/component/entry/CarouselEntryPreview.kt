/*
 * Previews CarouselEntry using the carousel held by the shared test entry, with no reply and a
 * selection callback that does nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.getStreamingToken
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Composable
internal fun PreviewCarouselEntry() {
    val entry = PreviewTestData.carouselEntry
    // The payload kind decides the lookup: message content for a message payload, or the token of
    // a message streaming token for a streaming one; other payloads and non-carousel values give
    // null.
    val carousel = when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> (entry.getMessage()?.content as? ChoicesFormat.CarouselFormat)
        is EntryPayload.StreamingTokenPayload ->
            ((entry.getStreamingToken() as? StreamingToken.MessageStreamingToken)?.token as? ChoicesFormat.CarouselFormat)
        else -> null
    }

    // The !! throws during preview if that lookup gave null.
    CarouselEntry(
        carousel = carousel!!,
        reply = null,
        onSelection = {},
    )
}
