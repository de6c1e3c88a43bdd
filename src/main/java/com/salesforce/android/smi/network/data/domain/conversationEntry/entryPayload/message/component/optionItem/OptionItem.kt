package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/** A choice offered in a message, a menu or a form, or the one that the user picked. */
sealed class OptionItem {
    abstract val optionId: String

    /** The option that the user selected, as sent back in a choices response. */
    data class SelectionsOptionItem(override val optionId: String, val optionValue: String? = null) : OptionItem()

    sealed class TypedOptionItem : OptionItem() {
        abstract val titleItem: TitleItem
        abstract val optionValue: String?

        data class TitleOptionItem(
            override val optionId: String,
            override val optionValue: String? = null,
            override val titleItem: TitleItem,
            val parentId: String? = null,
            val primaryItem: TitleItem? = null,
        ) : TypedOptionItem()

        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            override val titleItem: TitleItem,
            override val optionValue: String? = null,
        ) : TypedOptionItem()
    }
}
