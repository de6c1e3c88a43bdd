/*
 * Adds a non-null isDirty flag for version 4 to 5, and every existing conversation entry starts as
 * true (1).
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CoreDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `isDirty` INTEGER NOT NULL DEFAULT true")
    }
}
