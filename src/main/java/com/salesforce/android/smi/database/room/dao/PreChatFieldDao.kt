/*
 * Declares pre-chat field storage operations on top of UpsertBaseDao: loading fields with their
 * choice lists, reading a conversation's fields (all, or by name) and deleting them by
 * conversation.
 */
package com.salesforce.android.smi.database.room.dao

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import java.util.UUID

@Suppress(names = ["ktlint"])
abstract class PreChatFieldDao : UpsertBaseDao<DatabasePreChatField>() {
    /**
     * This is the only method here that is not suspend, so callers get its result synchronously.
     */
    abstract fun getDatabasePreChatFieldWithChoiceList(): List<DatabasePreChatFieldWithChoiceList>

    abstract suspend fun read(conversationId: UUID): List<DatabasePreChatField>

    abstract suspend fun read(conversationId: UUID, name: String): DatabasePreChatField?

    abstract suspend fun delete(conversationId: UUID): Int
}
