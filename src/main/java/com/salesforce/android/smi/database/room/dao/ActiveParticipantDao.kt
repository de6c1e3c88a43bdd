package com.salesforce.android.smi.database.room.dao

import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant

/** The queries that ActiveParticipantDao_Impl runs. */
abstract class ActiveParticipantDao {
    abstract fun read(): List<DatabaseActiveParticipant>
}
