/*
 * Converts a ChoicesResponseSelectionsFormat to and from a JSON object whose only key,
 * selectedOptions, holds a list of SelectionsOptionItem. fromJson walks the object key by key and
 * hands the list to a Moshi list adapter. It builds the value only after the object closes. toJson
 * writes the same key through the same adapter. In both directions, absent or null data throws
 * instead of being given a default.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoicesResponseFormat_ChoicesResponseSelectionsFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ChoicesResponseFormat.ChoicesResponseSelectionsFormat>() {
    /**
     * In selectName below, index 0 maps to selectedOptions and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedOptions")
    /**
     * Types.newParameterizedType builds the List<SelectionsOptionItem> type, so Moshi returns a
     * list adapter that passes each element to the item adapter; the trailing name only labels
     * lookup errors.
     */
    private val listOfSelectionsOptionItemAdapter: JsonAdapter<List<OptionItem.SelectionsOptionItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, OptionItem.SelectionsOptionItem::class.java), emptySet(), "selectedOptions")

    override fun fromJson(reader: JsonReader): ChoicesResponseFormat.ChoicesResponseSelectionsFormat {
        var selectedOptions: List<OptionItem.SelectionsOptionItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the unmatched name has not been consumed, so both the name and its
                    // value are skipped; an extra key such as "foo" is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier list, and an explicit JSON null throws
                // rather than leaving the field unset.
                0 -> selectedOptions = listOfSelectionsOptionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, selectedOptions is still null here, so an empty object {}
        // throws a missing-property error.
        return ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
            selectedOptions = selectedOptions ?: throw Util.missingProperty("selectedOptions", "selectedOptions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChoicesResponseFormat.ChoicesResponseSelectionsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedOptions")
        listOfSelectionsOptionItemAdapter.toJson(writer, value_.selectedOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChoicesResponseFormat.ChoicesResponseSelectionsFormat)"
}
