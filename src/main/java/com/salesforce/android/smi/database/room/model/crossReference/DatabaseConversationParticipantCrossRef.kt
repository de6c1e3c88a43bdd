/*
 * Pairs a UUID identifier with a subject string as a plain value type.
 */
package com.salesforce.android.smi.database.room.model.crossReference

import java.util.UUID

data class DatabaseConversationParticipantCrossRef(
    val identifier : UUID,
    val subject: String,
)
