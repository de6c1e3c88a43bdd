package com.salesforce.android.smi.database.room.dao.content.component

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem

/**
 * OptionItemDao: Data Access Object (DAO) for option items.
 * Provides methods for performing database operations.
 */
abstract class OptionItemDao : UpsertBaseDao<DatabaseOptionItem>() {
    /**
     * Reads the option item with the provided optionId from the database.
     * @param optionId The ID of the option.
     * @return The DatabaseOptionItem associated with the given ID.
     */
    abstract suspend fun read(optionId: String): DatabaseOptionItem?

    /**
     * Reads all option items from the database.
     * @return The list of DatabaseOptionItem objects.
     */
    abstract suspend fun readAll(): List<DatabaseOptionItem>
}
