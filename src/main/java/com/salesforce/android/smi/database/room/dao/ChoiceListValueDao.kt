/*
 * Adds choice-list value queries to the shared upsert operations, addressing a single value by the
 * pair choiceListId and id.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue

@Dao
abstract class ChoiceListValueDao : UpsertBaseDao<DatabaseChoiceListValue>() {

    @Query("SELECT * FROM DatabaseChoiceListValue WHERE choiceListId=:choiceListId AND id=:choiceListValueId")
    abstract suspend fun read(choiceListId: String, choiceListValueId: String): DatabaseChoiceListValue?

    @Query("SELECT * FROM DatabaseChoiceListValue WHERE choiceListId=:choiceListId")
    abstract suspend fun read(choiceListId: String): List<DatabaseChoiceListValue>

    /**
     * Returns the number of rows removed, so 0 means no value matched both ids.
     */
    @Query("DELETE FROM DatabaseChoiceListValue WHERE choiceListId=:choiceListId AND id=:choiceListValueId")
    abstract suspend fun delete(choiceListId: String, choiceListValueId: String): Int
}
