package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/** The terms that the user accepts before the conversation. */
data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    val label: String?,
    var isChecked: Boolean = false,
    var errorType: PreChatErrorType = PreChatErrorType.None,
)
