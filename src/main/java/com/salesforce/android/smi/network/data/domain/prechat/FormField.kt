package com.salesforce.android.smi.network.data.domain.prechat

/** A field of a form that the user fills in before the conversation. */
interface FormField {
    val name: String
    val labels: PreChatLabels
    val required: Boolean
    var userInput: String
    var errorType: PreChatErrorType
}
