package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

/** The title of an option, card or form. */
sealed class TitleItem {
    abstract val title: String

    data class DefaultTitleItem(val text: String) : TitleItem() {
        override val title: String get() = text
    }

    data class TitleImageItem(
        override val title: String,
        val subTitle: String? = null,
        val imageId: String = "",
    ) : TitleItem()

    data class TitleItemWithInteractions(
        val titleItem: TitleImageItem,
        val interactionItems: List<com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem>,
    ) : TitleItem() {
        override val title: String get() = titleItem.title
    }
}
