/*
 * Converts EntryPayload.RoutingWorkResultPayload to and from a JSON object with the keys id,
 * workType and entryType. fromJson collects the keys in any order and needs id and workType for
 * the constructor. Afterwards it overrides entryType on the built object only when the input
 * supplied it. toJson writes all three keys in a fixed order and rejects a null payload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EntryPayload_RoutingWorkResultPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.RoutingWorkResultPayload>() {

    /**
     * The branch numbers in fromJson's when follow this order, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "workType", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val routingWorkTypeAdapter: JsonAdapter<RoutingWorkType> = moshi.adapter(
        RoutingWorkType::class.java,
        emptySet(),
        "workType",
    )

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(
        ConversationEntryType::class.java,
        emptySet(),
        "entryType",
    )

    /**
     * Capacity 59 is the exact result length: 21 for the prefix, 37 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("EntryPayload.RoutingWorkResultPayload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EntryPayload.RoutingWorkResultPayload {
        var id: String? = null
        var workType: RoutingWorkType? = null

        // Not a constructor parameter; applied after construction.
        var entryType: ConversationEntryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> workType = routingWorkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "workType",
                    "workType",
                    reader,
                )
                // The entryType key may be absent, but an explicit JSON null for it still throws.
                2 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entryType",
                    "entryType",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run after endObject, id first, so when both keys are missing the
        // error names id.
        val id1 = id ?: throw Util.missingProperty("id", "id", reader)
        val workType1 = workType ?: throw Util.missingProperty("workType", "workType", reader)

        val result = EntryPayload.RoutingWorkResultPayload(
            id = id1,
            workType = workType1,
        )
        // When the key was absent, the value the constructor gave entryType is kept.
        result.entryType = entryType ?: result.entryType

        return result
    }

    /**
     * A null payload throws; wrap the adapter with nullSafe to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingWorkResultPayload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("workType")
        routingWorkTypeAdapter.toJson(writer, value_.workType)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)

        writer.endObject()
    }
}
