package com.salesforce.android.smi.database.room.dao.content.component.citation

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata

/** The queries of the DatabaseCitedInlineMetadata rows; Room's CitedInlineMetadataDao_Impl runs them. */
abstract class CitedInlineMetadataDao : UpsertBaseDao<DatabaseCitedInlineMetadata>() {
}
