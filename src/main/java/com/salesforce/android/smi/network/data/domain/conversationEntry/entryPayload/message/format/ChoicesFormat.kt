package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** A message that offers choices: buttons, quick replies or a carousel of cards. */
sealed class ChoicesFormat : MessageFormat {
    abstract val optionItems: List<OptionItem.TypedOptionItem>
    abstract override val formatType: ChoicesFormatType

    data class DisplayableOptionsFormat(val text: String, override val optionItems: List<OptionItem.TypedOptionItem>) : ChoicesFormat() {
        override val formatType get() = ChoicesFormatType.Buttons
    }

    data class QuickRepliesFormat(val text: String, override val optionItems: List<OptionItem.TypedOptionItem>) : ChoicesFormat() {
        override val formatType get() = ChoicesFormatType.QuickReplies
    }

    data class CarouselFormat(val items: List<TitleItem.TitleItemWithInteractions>, val images: List<FileAsset> = emptyList()) : ChoicesFormat() {
        override val optionItems: List<OptionItem.TypedOptionItem> get() = items.flatMap { it.interactionItems }
        override val formatType get() = ChoicesFormatType.Carousel

        /** The image that a card names by its image id. */
        fun findImageByInteractionItem(item: TitleItem.TitleItemWithInteractions): FileAsset.ImageAsset? =
            images.filterIsInstance<FileAsset.ImageAsset>().firstOrNull { it.id == item.titleItem.imageId }
    }

    enum class ChoicesFormatType : MessageFormat.FormatType {
        Buttons, QuickReplies, Carousel;

        companion object {
            fun enumValueOfOrNull(value: String): ChoicesFormatType? = entries.firstOrNull { it.name == value }
        }
    }
}
