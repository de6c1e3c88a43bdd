package com.salesforce.android.smi.database.room.dao.content.component.citation

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails

/** The queries of the DatabaseCitedDetails rows; Room's CitedDetailsDao_Impl runs them. */
abstract class CitedDetailsDao : UpsertBaseDao<DatabaseCitedDetails>() {
}
