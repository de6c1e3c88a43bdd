package com.salesforce.android.smi.database.room.model.prechat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/** The terms and conditions of a conversation (embedded in its row). */
data class DatabaseTermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    val label: String?,
    val isChecked: Boolean,
    val errorType: PreChatErrorType,
)
