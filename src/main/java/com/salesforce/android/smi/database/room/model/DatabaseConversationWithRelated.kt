package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant

/** A conversation with its participants, pre-chat fields and entries. */
data class DatabaseConversationWithRelated(
    val conversation: DatabaseConversation,
    val participants: List<DatabaseParticipantWithRelated>,
    val preChatFields: List<DatabasePreChatFieldWithChoiceList>,
    val inboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val outboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val activeParticipants: List<DatabaseActiveParticipant>,
    val lastEntry: DatabaseConversationEntryWithRelated?,
    val entries: List<DatabaseConversationEntryWithRelated>,
    val entriesBeforeLastActivity: List<DatabaseConversationEntryWithRelated>,
)
