package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

/** The user's answers to a form, or the server's result for them. */
sealed class FormResponseFormat : MessageFormat {
    data class InputsFormResponseFormat(val formTitle: TitleItem, val inputValues: List<InputValue>) : FormResponseFormat() {
        override val formatType get() = FormResponseFormatType.Inputs
    }

    data class ResultFormResponseFormat(val result: FormResult) : FormResponseFormat() {
        override val formatType get() = FormResponseFormatType.Result
    }

    enum class FormResponseFormatType(val scopedName: String) : MessageFormat.FormatType {
        Inputs("FormResponseInputs"), Result("FormResponseResult");

        companion object {
            fun enumValueOfOrNull(value: String): FormResponseFormatType? = entries.firstOrNull { it.scopedName == value }
        }
    }
}
