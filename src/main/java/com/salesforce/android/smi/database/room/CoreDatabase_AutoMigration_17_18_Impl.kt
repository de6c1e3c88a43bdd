/*
 * Moves the Room schema from version 17 to 18 by dropping three views, adding columns to
 * DatabaseMessage and DatabaseStreamingToken, and then recreating the same views. Dropping the
 * views before the ALTER statements and recreating them afterwards means each view is rebuilt
 * against the altered tables.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CoreDatabase_AutoMigration_17_18_Impl : Migration(17, 18) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")
        connection.execSQL("DROP VIEW DatabaseChoicesResponse")
        connection.execSQL("DROP VIEW DatabaseUnreadMessageConversationEntries")

        connection.execSQL("ALTER TABLE `DatabaseMessage` ADD COLUMN `wasRevised` INTEGER DEFAULT NULL")
        // SQLite needs a non-null default to add a NOT NULL column, so every existing token row
        // gets -1 here, and the text value '-1' for turnId below.
        connection.execSQL("ALTER TABLE `DatabaseStreamingToken` ADD COLUMN `batchNumber` INTEGER NOT NULL DEFAULT -1")
        connection.execSQL("ALTER TABLE `DatabaseStreamingToken` ADD COLUMN `turnId` TEXT NOT NULL DEFAULT '-1'")

        // MAX picks each conversation and subject's latest ParticipantChanged row, and SQLite
        // takes the bare operation from that row, so a subject added at 5 and removed at 9 is left
        // out.
        connection.execSQL(
            """CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef

        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)
            ON unitId = parentUnitId

            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)
            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'

        GROUP BY conversationId, subject
        HAVING operation = 'Add'
        ORDER BY transcriptedTimestamp ASC"""
        )

        // Links each option cross-reference whose message replies to another entry with that
        // entry, matching inReplyToMessageId to its identifier and returning it as
        // originalEntryId.
        connection.execSQL(
            """CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef
        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId
            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId

                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier"""
        )

        // Keeps Message entries from non-local, non-System participants that come after the
        // conversation's inbound high-watermark entry. With no watermark, COALESCE compares
        // against -1.
        connection.execSQL(
            """CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce
            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId
            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != "System"
            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId

        WHERE ce.entryType = "Message" AND ce.transcriptedTimestamp > COALESCE(
            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)"""
        )
    }
}
