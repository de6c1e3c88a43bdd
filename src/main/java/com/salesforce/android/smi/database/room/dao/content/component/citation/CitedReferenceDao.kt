package com.salesforce.android.smi.database.room.dao.content.component.citation

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference

/** The queries of the DatabaseCitedReference rows; Room's CitedReferenceDao_Impl runs them. */
abstract class CitedReferenceDao : UpsertBaseDao<DatabaseCitedReference>() {
}
