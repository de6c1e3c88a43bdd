/*
 * Pairs an entry id with a subject string as a plain value type.
 */
package com.salesforce.android.smi.database.room.model.crossReference

data class DatabaseConversationEntryParticipantCrossRef(
    val entryId : String,
    val subject: String,
)
