package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.getStreamingToken
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Composable
internal fun PreviewCarouselEntryAlt() {
    val entry = PreviewTestData.carouselEntry
    // A carousel is taken from either a message's content or a message streaming token; anything
    // else leaves carousel null.
    val carousel = when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> (entry.getMessage()?.content as? ChoicesFormat.CarouselFormat)
        is EntryPayload.StreamingTokenPayload ->
            ((entry.getStreamingToken() as? StreamingToken.MessageStreamingToken)?.token as? ChoicesFormat.CarouselFormat)
        else -> null
    }

    // carousel must be non-null here, so the shared carouselEntry test data has to hold a
    // CarouselFormat.
    CarouselEntry(
        carousel = carousel!!,
        reply = null,
        onSelection = {},
    )
}
