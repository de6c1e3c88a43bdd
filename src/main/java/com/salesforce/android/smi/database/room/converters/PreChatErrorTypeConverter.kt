package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/** Stores a pre-chat error type by its name. */
internal object PreChatErrorTypeConverter {
    @JvmStatic
    @TypeConverter
    fun statusToString(type: PreChatErrorType): String = type.name

    @JvmStatic
    @TypeConverter
    fun stringToStatus(value: String): PreChatErrorType = PreChatErrorType.valueOf(value)
}
