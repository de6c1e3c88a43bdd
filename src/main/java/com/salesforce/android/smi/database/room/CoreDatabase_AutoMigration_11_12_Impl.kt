/*
 * Moves a SQLite schema from version 11 to 12 by running a fixed run of DDL statements on one
 * connection, then passing that same connection to a Migration11to12 spec. The
 * DatabaseActiveParticipant view is dropped first and created again near the end. New tables are
 * created parent before child, so DatabaseCarousel exists before DatabaseItemWithInteractions
 * references it.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.salesforce.android.smi.database.room.migration.Migration11to12

internal class CoreDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
    /**
     * One spec instance belongs to each migration object. Its onPostMigrate hook runs only after
     * every statement before it has succeeded, so a statement that throws ends migrate before the
     * hook runs.
     */
    private val callback: AutoMigrationSpec = Migration11to12()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")
        connection.execSQL("DROP TABLE `DatabaseClientMenu`")
        connection.execSQL("DROP TABLE `DatabaseClientMenuOptionItemCrossRef`")
        // A nullable column with a NULL default keeps existing option rows valid without copying
        // the table.
        connection.execSQL("ALTER TABLE `DatabaseOptionItem` ADD COLUMN `optionValue` TEXT DEFAULT NULL")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // SQLite assigns itemId, and AUTOINCREMENT stops ids of deleted rows from being reused.
        // Deleting a carousel cascades to its items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")
        // SQLite takes the bare columns operation and entryId from the row that holds
        // MAX(transcriptedTimestamp). HAVING therefore tests only the latest ParticipantChanged
        // entry for each conversation and subject, and a subject whose latest change is not Add
        // drops out.
        connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC")
        connection.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        callback.onPostMigrate(connection = connection)
    }
}
