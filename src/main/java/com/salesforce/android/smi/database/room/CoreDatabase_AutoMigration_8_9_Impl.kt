/*
 * Upgrades the schema from 8 to 9 without rebuilding any table. It adds a column to participants,
 * creates two client-menu tables chained by subject with cascading keys, and defines a view of
 * active participants. Statements run in order on the given connection, and any failure throws out
 * of migrate.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL

internal class CoreDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        // SQLite needs a default to add a NOT NULL column, and every existing participant row
        // receives 'User'.
        connection.execSQL("ALTER TABLE `DatabaseParticipant` ADD COLUMN `displayName` TEXT NOT NULL DEFAULT 'User'")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseClientMenu` (`subject` TEXT NOT NULL, PRIMARY KEY(`subject`), FOREIGN KEY(`subject`) REFERENCES `DatabaseParticipant`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // A menu is keyed by its participant's subject, and its options by subject and optionId.
        // Deleting a participant deletes its menu, and that delete then removes its option rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseClientMenuOptionItemCrossRef` (`subject` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`subject`, `optionId`), FOREIGN KEY(`subject`) REFERENCES `DatabaseClientMenu`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseClientMenuOptionItemCrossRef_optionId` ON `DatabaseClientMenuOptionItemCrossRef` (`optionId`)")
        // For each conversation and subject, the view joins cross-ref rows to their entry unit and
        // to ParticipantChanged entries, keeping the group's latest change. SQLite takes bare
        // columns such as operation from the MAX row. A subject added at 100 and changed by
        // another operation at 200 is left out, and one whose change at 200 is Add stays.
        connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC")
    }
}
