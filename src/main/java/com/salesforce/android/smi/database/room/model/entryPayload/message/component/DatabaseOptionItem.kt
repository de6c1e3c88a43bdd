package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/** An option of a message, menu, card or form input. */
data class DatabaseOptionItem(
    val optionId: String,
    val title: String?,
    val type: MessageFormat.FormatType,
    val sortId: Int,
    val optionValue: String? = null,
    val parentId: String,
)
