/*
 * Holds one numeric unit id and one string subject, compared by value as a data class.
 */
package com.salesforce.android.smi.database.room.model.crossReference

data class DatabaseEntriesParticipantCrossRef(
    val unitId: Long,
    val subject: String,
)
