/*
 * Converts StaticContentFormat.TextFormat to and from a JSON object with the keys "text" and
 * "citationContent" through Moshi, handing each field to its own child adapter. While reading, a
 * bit mask records whether the defaulted citationContent argument was supplied. If it was, the
 * ordinary constructor is called. If not, the synthetic defaults constructor is looked up by
 * reflection, cached and called with the mask. Writing puts both keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class StaticContentFormat_TextFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaticContentFormat.TextFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "citationContent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "text")

    private val nullableCitationContentAdapter: JsonAdapter<CitationContent?> =
        moshi.adapter<CitationContent?>(CitationContent::class.java, emptySet(),
        "citationContent")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("StaticContentFormat.TextFormat").append(')') }

    @Volatile
    private var constructorRef: Constructor<StaticContentFormat.TextFormat>? = null

    override fun fromJson(reader: JsonReader): StaticContentFormat.TextFormat {
        var text: String? = null
        var citationContent: CitationContent? = null
        // All bits set means every defaulted parameter takes its default; bit 1 (value 2) stands
        // for citationContent.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Text is required, so an explicit JSON null fails here rather than at
                    // construction.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                }
                1 -> {
                    citationContent = nullableCitationContentAdapter.fromJson(reader)
                    // Clearing bit 1 marks citationContent as supplied even when its JSON value
                    // was null: -1 and -3 gives -3.
                    mask1 = mask1 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means the only defaulted parameter was given, so no Kotlin default is needed and
        // reflection is skipped.
        if (mask1 == -3) {
            return StaticContentFormat.TextFormat(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                citationContent = citationContent
                    )
        }
        // Otherwise the defaults constructor receives the mask and a marker so Kotlin fills in
        // citationContent's default; a race on the volatile cache only repeats the lookup.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<StaticContentFormat.TextFormat> =
            this.constructorRef ?:
                StaticContentFormat.TextFormat::class.java.getDeclaredConstructor(String::class.java,
                CitationContent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
        return localConstructor.newInstance(
            text ?: throw Util.missingProperty("text", "text", reader),
            citationContent,
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, `value`: StaticContentFormat.TextFormat?) {
        if (`value` == null) {
            // A null value is rejected here; nullable handling has to come from a nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, `value`.text)
        writer.name("citationContent")
        nullableCitationContentAdapter.toJson(writer, `value`.citationContent)
        writer.endObject()
    }
}
