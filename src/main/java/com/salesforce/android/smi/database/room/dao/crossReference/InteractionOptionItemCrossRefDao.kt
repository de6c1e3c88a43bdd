/*
 * Adds read queries for item and interaction link rows to the write methods that UpsertBaseDao
 * supplies.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef

abstract class InteractionOptionItemCrossRefDao :
  UpsertBaseDao<DatabaseItemWithInteractionsCrossRef>() {
  abstract suspend fun read(): List<DatabaseItemWithInteractionsCrossRef>

  /**
   * Returns a single non-null row for itemId, unlike the list from read().
   */
  abstract suspend fun read(itemId: Long): DatabaseItemWithInteractionsCrossRef
}
