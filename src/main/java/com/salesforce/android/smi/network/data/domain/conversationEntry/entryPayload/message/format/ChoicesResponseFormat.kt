package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/** The user's answer to a choices message. */
sealed class ChoicesResponseFormat : MessageFormat {
    data class ChoicesResponseSelectionsFormat(val selectedOptions: List<OptionItem.SelectionsOptionItem>) : ChoicesResponseFormat() {
        override val formatType get() = ChoicesResponseFormatType.Selections
    }

    enum class ChoicesResponseFormatType : MessageFormat.FormatType {
        Selections;

        companion object {
            fun enumValueOfOrNull(value: String): ChoicesResponseFormatType? = entries.firstOrNull { it.name == value }
        }
    }
}
