package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/** The answer to one form input. */
sealed class InputValue {
    abstract val inputValueId: String
    abstract val inputValueLabel: String?
    abstract val type: InputValueType

    enum class InputValueType { SelectedOptionsInputValue, SingleInputValue }

    data class SingleInputValue(
        override val inputValueId: String,
        val value: Value,
        override val inputValueLabel: String? = null,
    ) : InputValue() {
        override val type: InputValueType get() = InputValueType.SingleInputValue
    }

    data class SelectedOptionsInputValue(
        override val inputValueId: String,
        val selectedOptions: List<OptionItem>,
        override val inputValueLabel: String? = null,
    ) : InputValue() {
        override val type: InputValueType get() = InputValueType.SelectedOptionsInputValue
    }
}
