package com.salesforce.android.smi.ui.internal.common.preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat

/** Carousels for the previews: the preview data's three cards, and its first card alone. */
internal object ChoicesFormatPreviewProvider {
    val dataCarouselFormat: ChoicesFormat.CarouselFormat =
        (PreviewTestData.carouselEntry.payload as EntryPayload.MessagePayload).content as ChoicesFormat.CarouselFormat

    val dataCarouselFormatShort: ChoicesFormat.CarouselFormat = dataCarouselFormat.copy(items = dataCarouselFormat.items.take(1))
}
