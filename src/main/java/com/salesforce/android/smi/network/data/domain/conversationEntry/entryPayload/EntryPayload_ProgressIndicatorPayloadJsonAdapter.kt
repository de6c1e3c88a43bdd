/*
 * Converts EntryPayload.ProgressIndicatorPayload to and from a JSON object with the keys id and
 * progressIndicator. The field adapters come from the Moshi instance once, at construction.
 * fromJson gathers keys in any order into locals and builds the payload only after the object
 * closes. toJson writes both keys in a fixed order. Both properties are required: a JSON null or
 * an absent key throws, and other keys are skipped.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class EntryPayload_ProgressIndicatorPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.ProgressIndicatorPayload>() {

    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * these strings must be matched in the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "progressIndicator")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> =
        moshi.adapter(ProgressIndicator::class.java, emptySet(), "progressIndicator")

    /**
     * Capacity 59 is the exact length of the result: 21 characters of prefix, 37 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("EntryPayload.ProgressIndicatorPayload")
            append(')')
        }

    override fun fromJson(reader: JsonReader): EntryPayload.ProgressIndicatorPayload {
        var id: String? = null
        var progressIndicator: ProgressIndicator? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                1 -> {
                    progressIndicator = progressIndicatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "progressIndicator",
                            "progressIndicator",
                            reader,
                        )
                }
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the next loop
                    // pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked here, after endObject, so a missing key is reported only once the
        // whole object is consumed; an explicit JSON null was already rejected inside the loop.
        return EntryPayload.ProgressIndicatorPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            progressIndicator = progressIndicator ?: throw Util.missingProperty("progressIndicator", "progressIndicator", reader),
        )
    }

    /**
     * A null payload throws instead of being written as JSON null; callers that need null output
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.ProgressIndicatorPayload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("progressIndicator")
        progressIndicatorAdapter.toJson(writer, value_.progressIndicator)

        writer.endObject()
    }
}
