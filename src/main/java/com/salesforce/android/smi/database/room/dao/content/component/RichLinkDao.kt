/*
 * Adds two suspend reads for DatabaseRichLink to UpsertBaseDao: one lists the rows for a
 * parentEntryId, and the other returns one row by imageId, or null.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink

public abstract class RichLinkDao : UpsertBaseDao<DatabaseRichLink>() {
  public abstract suspend fun readAll(parentEntryId: String): List<DatabaseRichLink>

  public abstract suspend fun read(imageId: String): DatabaseRichLink?
}
