package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels

/** The terms that the user accepts before the conversation; the pre-chat form shows them as its first field. */
data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    val label: String?,
    var isChecked: Boolean = false,
    override var errorType: PreChatErrorType = PreChatErrorType.None,
) : FormField {
    override val name: String get() = "TermsAndConditions"
    override val labels: PreChatLabels get() = PreChatLabels(label.orEmpty())
    override val required: Boolean get() = isTermsAndConditionsRequired == true

    /** The field's value is whether the terms are accepted. */
    override var userInput: String
        get() = isChecked.toString()
        set(value) {
            isChecked = value.toBoolean()
        }
}
