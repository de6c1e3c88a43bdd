/*
 * Converts EntryPayload.RoutingResultPayload to and from JSON with eight keys: six constructor
 * parameters plus entryType and isEwtAvailable, which are set on the built object afterwards.
 * fromJson reads keys in any order into locals and tracks in mask0 which of the three optional
 * parameters appeared. After the object closes it picks either the plain constructor or a
 * reflectively found constructor that applies defaults. id, failureType and routingType are
 * required, and toJson writes all eight keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class EntryPayload_RoutingResultPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.RoutingResultPayload>() {

    /**
     * Positions 0 to 7 are the selectName results handled in fromJson; the first six also follow
     * the constructor parameter order, which the mask0 bit positions use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "recordId",
        "failureType",
        "routingType",
        "failureReason",
        "estimatedWaitTime",
        "entryType",
        "isEwtAvailable",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is built from the same String type as stringAdapter but typed nullable, so recordId and
     * failureReason accept JSON null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recordId")

    private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
        moshi.adapter(RoutingFailureType::class.java, emptySet(), "failureType")

    private val routingTypeAdapter: JsonAdapter<RoutingType> =
        moshi.adapter(RoutingType::class.java, emptySet(), "routingType")

    private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
        moshi.adapter(EstimatedWaitTime::class.java, emptySet(), "estimatedWaitTime")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
        moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEwtAvailable")

    @Volatile
    private var constructorRef: Constructor<EntryPayload.RoutingResultPayload>? = null

    /**
     * Capacity 55 is the exact result length: 21 for the prefix, 33 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload")
            append(')')
        }

    override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
        var id: String? = null
        var recordId: String? = null
        var failureType: RoutingFailureType? = null
        var routingType: RoutingType? = null
        var failureReason: String? = null
        var estimatedWaitTime: EstimatedWaitTime? = null

        // Not constructor parameters; applied after construction.
        var localEntryType: ConversationEntryType? = null
        var localIsEwtAvailable: Boolean? = null

        // Each read defaulted parameter clears its bit for the defaults constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                // For an optional parameter, an explicit JSON null still counts as present: the
                // null is kept and the bit is cleared, so the class default is not applied.
                1 -> {
                    recordId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    failureType = routingFailureTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "failureType",
                        "failureType",
                        reader,
                    )
                }
                3 -> {
                    routingType = routingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "routingType",
                        "routingType",
                        reader,
                    )
                }
                4 -> {
                    failureReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    localEntryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "entryType",
                        "entryType",
                        reader,
                    )
                }
                // A JSON null for isEwtAvailable throws like a required key, but an absent key
                // keeps whatever the constructed object already holds.
                7 -> {
                    localIsEwtAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEwtAvailable",
                        "isEwtAvailable",
                        reader,
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFCD is -1 with bits 1, 4 and 5 cleared (0x02 | 0x10 | 0x20 = 0x32). That happens
        // only when recordId, failureReason and estimatedWaitTime all appeared, so every argument
        // is known. Example: input with only id, failureType and routingType leaves mask0 at -1
        // and takes the else branch.
        val result = if (mask0 == 0xFFFFFFCD.toInt()) {
            EntryPayload.RoutingResultPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                recordId = recordId,
                failureType = failureType ?: throw Util.missingProperty("failureType", "failureType", reader),
                routingType = routingType ?: throw Util.missingProperty("routingType", "routingType", reader),
                failureReason = failureReason,
                estimatedWaitTime = estimatedWaitTime,
            )
        } else {
            // Looks up Kotlin's defaults constructor: the six parameters, then an int bitmask,
            // then the marker type. Set bits tell it which parameters take their declared
            // defaults, so absent optional keys get class defaults rather than null.
            val localConstructor = constructorRef ?: EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                RoutingFailureType::class.java,
                RoutingType::class.java,
                String::class.java,
                EstimatedWaitTime::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Arguments are evaluated in order, so a missing id, failureType or routingType throws
            // before the reflective call. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                recordId,
                failureType ?: throw Util.missingProperty("failureType", "failureType", reader),
                routingType ?: throw Util.missingProperty("routingType", "routingType", reader),
                failureReason,
                estimatedWaitTime,
                mask0,
                null,
            )
        }

        // This runs after either branch; an absent key leaves the property as the constructor set
        // it instead of resetting it.
        result.entryType = localEntryType ?: result.entryType
        result.isEwtAvailable = localIsEwtAvailable ?: result.isEwtAvailable
        return result
    }

    /**
     * Every property is written, nullable ones included; whether a null actually appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingResultPayload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("recordId")
        nullableStringAdapter.toJson(writer, value_.recordId)

        writer.name("failureType")
        routingFailureTypeAdapter.toJson(writer, value_.failureType)

        writer.name("routingType")
        routingTypeAdapter.toJson(writer, value_.routingType)

        writer.name("failureReason")
        nullableStringAdapter.toJson(writer, value_.failureReason)

        writer.name("estimatedWaitTime")
        nullableEstimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)

        writer.name("isEwtAvailable")
        booleanAdapter.toJson(writer, value_.isEwtAvailable)

        writer.endObject()
    }
}
