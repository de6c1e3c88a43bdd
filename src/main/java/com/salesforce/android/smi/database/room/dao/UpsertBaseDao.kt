/*
 * Adds save on top of BaseDao by inserting each item first and then updating any item the insert
 * skipped.
 */
package com.salesforce.android.smi.database.room.dao

public abstract class UpsertBaseDao<T> : BaseDao<T> {

    public open suspend fun save(insertOrUpdateItem: T): Long {
        val insertReturnValue = this.insert(insertOrUpdateItem)
        return this.shouldUpdate(insertOrUpdateItem, insertReturnValue)
    }

    /**
     * Results follow input order. An updated item reports 0 instead of a row id, so inserts
     * returning [5, -1] give [5, 0].
     */
    public open suspend fun save(insertOrUpdateItem: List<T>): List<Long> {
        val insertReturnValue = this.insert(insertOrUpdateItem)
        val updateReturnValue = insertReturnValue.toMutableList()

        insertReturnValue.forEachIndexed { index, insertCount ->
            updateReturnValue[index] = this.shouldUpdate(insertOrUpdateItem[index], insertCount)
        }

        return updateReturnValue
    }

    // An insert result of -1 means the row was ignored because it already exists, so update it instead.
    private suspend fun shouldUpdate(obj: T, returnValue: Long): Long =
        if (returnValue == -1L) {
            this.update(obj)
            0
        } else {
            returnValue
        }
}
