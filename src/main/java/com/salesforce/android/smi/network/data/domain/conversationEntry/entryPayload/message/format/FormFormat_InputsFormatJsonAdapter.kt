/*
 * Reads and writes a FormFormat.InputsFormat as a JSON object with formTitle, message and
 * sections. fromJson collects each known key into a nullable local and skips unknown keys. Once
 * the object ends, it requires all three. toJson emits them in that fixed order. One
 * DefaultTitleItem adapter serves both formTitle and message, while sections go through a Moshi
 * list adapter of InputSection.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormFormat_InputsFormatJsonAdapter(moshi: Moshi) : JsonAdapter<FormFormat.InputsFormat>() {
    /**
     * The order of these names fixes the selectName indexes: 0 is formTitle, 1 is message and 2 is
     * sections.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "message", "sections")
    /**
     * Shared by formTitle and message because both are DefaultTitleItem; the "formTitle" label
     * only appears in lookup errors.
     */
    private val defaultTitleItemAdapter: JsonAdapter<TitleItem.DefaultTitleItem> = moshi.adapter(TitleItem.DefaultTitleItem::class.java, emptySet(), "formTitle")
    private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>> = moshi.adapter(Types.newParameterizedType(List::class.java, InputSection::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): FormFormat.InputsFormat {
        var formTitle: TitleItem.DefaultTitleItem? = null
        var message: TitleItem.DefaultTitleItem? = null
        var sections: List<InputSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value for any known key throws at once, and a repeated key keeps its last
                // value.
                0 -> formTitle = defaultTitleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formTitle", "formTitle", reader)
                1 -> message = defaultTitleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> sections = listOfInputSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so input with only a message key reports formTitle
        // missing before sections is ever checked.
        return FormFormat.InputsFormat(
            formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormFormat.InputsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, with keys in the same order as the options list.
        writer.beginObject()
        writer.name("formTitle")
        defaultTitleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("message")
        defaultTitleItemAdapter.toJson(writer, value_.message)
        writer.name("sections")
        listOfInputSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormFormat.InputsFormat)"
}
