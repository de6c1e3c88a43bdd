/*
 * Adds a non-null isHidden flag to pre-chat fields for version 3 to 4, and every existing field
 * starts as false (0).
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CoreDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `DatabasePreChatField` ADD COLUMN `isHidden` INTEGER NOT NULL DEFAULT false")
    }
}
