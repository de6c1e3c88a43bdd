/*
 * Declares the Room queries for the choice-list cross-reference table. It can read every row, or a
 * single row matched by conversation id or by choice list id; insert, update and delete are
 * inherited from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import java.util.UUID

@Dao
abstract class ChoiceListCrossRefDao : UpsertBaseDao<DatabaseChoiceListCrossRef>() {

    @Query("SELECT * FROM DatabaseChoiceListCrossRef")
    abstract suspend fun read(): List<DatabaseChoiceListCrossRef>

    /**
     * Both single-row reads return a non-null value, so the generated code throws when no row
     * matches.
     */
    @Query("SELECT * FROM DatabaseChoiceListCrossRef WHERE conversationId = :conversationId")
    abstract suspend fun read(conversationId: UUID): DatabaseChoiceListCrossRef

    @Query("SELECT * FROM DatabaseChoiceListCrossRef WHERE choiceListId = :choiceListId")
    abstract suspend fun read(choiceListId: String): DatabaseChoiceListCrossRef
}
