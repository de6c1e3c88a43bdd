package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

/** Stores an entry's status as its ordinal. */
internal object ConversationEntryStatusConverter {
    @JvmStatic
    @TypeConverter
    fun statusToInt(status: ConversationEntryStatus): Int = status.ordinal

    @JvmStatic
    @TypeConverter
    fun intToStatus(value: Int): ConversationEntryStatus = ConversationEntryStatus.entries[value]
}
