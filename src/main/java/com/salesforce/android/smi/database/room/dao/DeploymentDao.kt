/*
 * Reads deployment rows, either one by developerName or all of them. Its other data access comes
 * from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.salesforce.android.smi.database.room.model.DatabaseDeployment

@Dao
abstract class DeploymentDao : UpsertBaseDao<DatabaseDeployment>() {
    @Transaction
    @Query(
        """
        SELECT * FROM DatabaseDeployment 
        WHERE developerName = :developerName
        LIMIT 1
        """
    )
    /**
     * Returns null when no row matches. If several rows share developerName, LIMIT 1 returns just
     * one of them.
     */
    abstract suspend fun read(developerName: String): DatabaseDeployment?

    @Transaction
    @Query(
        """
        SELECT * FROM DatabaseDeployment 
        """
    )
    abstract suspend fun readAll(): List<DatabaseDeployment>?
}
