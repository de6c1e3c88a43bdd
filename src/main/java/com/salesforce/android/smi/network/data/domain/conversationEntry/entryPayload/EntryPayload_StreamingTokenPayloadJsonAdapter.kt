/*
 * Converts EntryPayload.StreamingTokenPayload to and from a JSON object with the keys id,
 * streamingToken and entryType. The field adapters are fetched from Moshi once, when the adapter
 * is built. fromJson reads keys in any order, skips unknown ones and builds the payload from id
 * and streamingToken after the object closes. It then sets entryType only if the input carried it.
 * toJson writes the same three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class EntryPayload_StreamingTokenPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.StreamingTokenPayload>() {

    @Volatile
    private var constructorRef: Constructor<EntryPayload.StreamingTokenPayload>? = null

    /**
     * The position of each name is the number selectName returns, which selects the matching when
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "streamingToken", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val streamingTokenAdapter: JsonAdapter<StreamingToken> = moshi.adapter(
        StreamingToken::class.java,
        emptySet(),
        "streamingToken",
    )

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(
        ConversationEntryType::class.java,
        emptySet(),
        "entryType",
    )

    /**
     * Capacity 56 is the exact result length: 21 for the prefix, 34 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EntryPayload.StreamingTokenPayload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EntryPayload.StreamingTokenPayload {
        var id: String? = null
        var streamingToken: StreamingToken? = null

        // Not a constructor parameter; applied after construction.
        var entryType: ConversationEntryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once, naming the key; a repeated key
                // simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> streamingToken = streamingTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "streamingToken",
                    "streamingToken",
                    reader,
                )
                // The entryType key may be left out, but if present it must not be JSON null.
                2 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entryType",
                    "entryType",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader positioned at the next key, so
                    // unknown keys never break the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence checks run only after the whole object is consumed, with id checked before
        // streamingToken.
        val id1 = id ?: throw Util.missingProperty("id", "id", reader)
        val streamingToken1 = streamingToken ?: throw Util.missingProperty(
            "streamingToken",
            "streamingToken",
            reader,
        )

        val result = EntryPayload.StreamingTokenPayload(
            id = id1,
            streamingToken = streamingToken1,
        )
        // If the input had no entryType, the value set during construction stays in place.
        result.entryType = entryType ?: result.entryType

        return result
    }

    /**
     * A null payload throws instead of producing JSON null; nullSafe wrapping is needed for
     * nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.StreamingTokenPayload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("streamingToken")
        streamingTokenAdapter.toJson(writer, value_.streamingToken)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)

        writer.endObject()
    }
}
