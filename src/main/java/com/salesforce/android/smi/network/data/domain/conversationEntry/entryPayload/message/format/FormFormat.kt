package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

/** A form that the user fills in. */
sealed class FormFormat : MessageFormat {
    data class InputsFormat(
        val formTitle: TitleItem.DefaultTitleItem,
        val message: TitleItem.DefaultTitleItem,
        val sections: List<InputSection>,
    ) : FormFormat() {
        override val formatType get() = FormFormatType.Inputs
    }

    enum class FormFormatType : MessageFormat.FormatType {
        Inputs;

        companion object {
            fun enumValueOfOrNull(value: String): FormFormatType? = entries.firstOrNull { it.name == value }
        }
    }
}
