/*
 * Converts between the MessageFormat.FormatType family and the text Room stores in a column.
 * typeToString writes the constant's name, except for form response types, which write scopedName.
 * stringToType reads the text back by asking each concrete enum in a fixed order: static content,
 * choices, choices response, form, then form response.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

internal object FormatTypeConverter {
    /**
     * Throws rather than returning null, so a stored string that matches none of the five enums
     * makes the whole row read fail.
     */
    @JvmStatic
    @TypeConverter
    @Throws(Exception::class)
    fun stringToType(value: String): MessageFormat.FormatType {
        // Each format type enum is tried in turn; the first match wins
        return StaticContentFormat.StaticContentFormatType.enumValueOfOrNull(value)
            ?: ChoicesFormat.ChoicesFormatType.enumValueOfOrNull(value)
            ?: ChoicesResponseFormat.ChoicesResponseFormatType.enumValueOfOrNull(value)
            ?: FormFormat.FormFormatType.enumValueOfOrNull(value)
            ?: FormResponseFormat.FormResponseFormatType.enumValueOfOrNull(value)
            ?: throw Exception("Unsupported format type string: $value")
    }

    @JvmStatic
    @TypeConverter
    fun typeToString(type: MessageFormat.FormatType): String {
        // The when has no else branch and still compiles, so it covers every FormatType subtype.
        // Adding a new subtype breaks compilation until a branch is added here.
        return when (type) {
            is ChoicesFormat.ChoicesFormatType -> type.name
            is ChoicesResponseFormat.ChoicesResponseFormatType -> type.name
            is StaticContentFormat.StaticContentFormatType -> type.name
            is FormFormat.FormFormatType -> type.name
            is FormResponseFormat.FormResponseFormatType -> type.scopedName
        }
    }
}
