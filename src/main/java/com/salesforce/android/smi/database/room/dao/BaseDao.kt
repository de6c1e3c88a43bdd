/*
 * Declares the shared write operations. Inserts return row ids, update and delete return
 * affected-row counts, and update and both inserts abort on conflict.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(obj: T): Int

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(obj: T): Long

    @Delete
    suspend fun delete(obj: T): Int

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(obj: List<T>): List<Long>
}
