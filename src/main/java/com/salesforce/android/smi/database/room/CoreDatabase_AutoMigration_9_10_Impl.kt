/*
 * Upgrades the Room schema from version 9 to 10 on an open SQLite connection. It drops the
 * DatabaseActiveParticipant view, adds three timestamp columns to DatabaseConversation, and then
 * recreates the view.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CoreDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")
        connection.execSQL(
            "ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL"
        )
        // SQLite requires a non-null default when adding a NOT NULL column, so existing rows get 0
        // here.
        connection.execSQL(
            "ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT " +
                "NULL DEFAULT 0"
        )
        connection.execSQL(
            "ALTER TABLE `DatabaseConversation` ADD COLUMN `preChatSubmissionTimestamp` INTEGER " +
                "DEFAULT NULL"
        )
        // With a bare MAX aggregate, SQLite takes the other columns from the row holding the
        // latest ParticipantChanged timestamp for each conversation and subject. HAVING then keeps
        // only the subjects whose latest change was "Add".
        connection.execSQL(
            "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, " +
                "operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM " +
                "DatabaseEntriesParticipantCrossRef\n " +
                "      \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId " +
                "FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n " +
                "           INNER JOIN(SELECT conversationId, entryId as parentEntryId, " +
                "transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            " +
                "ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        " +
                "GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        " +
                "ORDER BY transcriptedTimestamp ASC"
        )
    }
}
