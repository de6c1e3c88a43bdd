/*
 * Maps FormResponseFormat.ResultFormResponseFormat to and from a JSON object whose one key,
 * result, holds a FormResult. fromJson skips any other key and throws if result is null or never
 * appears. toJson writes result through the same FormResult adapter that Moshi supplied at
 * construction.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormResponseFormat_ResultFormResponseFormatJsonAdapter(moshi: Moshi) : JsonAdapter<FormResponseFormat.ResultFormResponseFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Resolved once, when the adapter is constructed, so every read and write reuses it.
     */
    private val formResultAdapter: JsonAdapter<FormResult> = moshi.adapter(FormResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): FormResponseFormat.ResultFormResponseFormat {
        var result: FormResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than result is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result throws right away; if result appears twice, the last one wins.
                0 -> result = formResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        return FormResponseFormat.ResultFormResponseFormat(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.ResultFormResponseFormat?) {
        // A null input is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        formResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Gives a fixed label naming the adapted type, which shows up when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FormResponseFormat.ResultFormResponseFormat)"
}
