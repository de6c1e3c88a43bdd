/*
 * Serializes FormResponseFormat.InputsFormResponseFormat as a JSON object holding formTitle and
 * inputValues. fromJson gathers both keys in any order and ignores unknown keys. It constructs the
 * value only once the object is closed and both keys were found. toJson writes formTitle, then
 * inputValues. The title passes through Moshi's adapter for the TitleItem type itself, and the
 * values through a list adapter built for InputValue.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormResponseFormat_InputsFormResponseFormatJsonAdapter(moshi: Moshi) : JsonAdapter<FormResponseFormat.InputsFormResponseFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "inputValues")
    /**
     * Looked up for TitleItem rather than DefaultTitleItem as in the InputsFormat adapter, so
     * whatever adapter Moshi holds for TitleItem decides the title's JSON shape.
     */
    private val titleItemAdapter: JsonAdapter<TitleItem> = moshi.adapter(TitleItem::class.java, emptySet(), "formTitle")
    /**
     * The parameterized List<InputValue> type lets Moshi compose a list adapter on top of the
     * InputValue adapter.
     */
    private val listOfInputValueAdapter: JsonAdapter<List<InputValue>> = moshi.adapter(Types.newParameterizedType(List::class.java, InputValue::class.java), emptySet(), "inputValues")

    override fun fromJson(reader: JsonReader): FormResponseFormat.InputsFormResponseFormat {
        var formTitle: TitleItem? = null
        var inputValues: List<InputValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key leaves its name unread, so the name and then its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either key throws immediately; a repeated key replaces the
                // earlier value.
                0 -> formTitle = titleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formTitle", "formTitle", reader)
                1 -> inputValues = listOfInputValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputValues", "inputValues", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order: {"inputValues":[]} fails on formTitle, and a
        // lone formTitle fails on inputValues. An empty list is accepted, because only absence or
        // null throws.
        return FormResponseFormat.InputsFormResponseFormat(
            formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
            inputValues = inputValues ?: throw Util.missingProperty("inputValues", "inputValues", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.InputsFormResponseFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        // The declared type here is TitleItem, so the runtime title is written by the TitleItem
        // adapter, not by an adapter for its concrete class.
        titleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("inputValues")
        listOfInputValueAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormResponseFormat.InputsFormResponseFormat)"
}
