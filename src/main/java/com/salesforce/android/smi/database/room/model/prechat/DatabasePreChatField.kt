package com.salesforce.android.smi.database.room.model.prechat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.util.UUID

/** A pre-chat field of a conversation. */
data class DatabasePreChatField(
    val name: String,
    val order: Int,
    val labels: PreChatLabels,
    val type: PreChatFieldType,
    val required: Boolean,
    val maxLength: Int,
    val userInput: String,
    val errorType: PreChatErrorType,
    val isHidden: Boolean = false,
    val conversationId: UUID,
    val choiceListId: String?,
)
