package com.salesforce.android.smi.network.data.domain.prechat

/** A pre-chat field: its name, order, kind, limits and the user's input. */
interface PreChatField : FormField {
    val order: Int
    val type: PreChatFieldType
    val maxLength: Int
    val isHidden: Boolean
    var isEditable: Boolean
}
