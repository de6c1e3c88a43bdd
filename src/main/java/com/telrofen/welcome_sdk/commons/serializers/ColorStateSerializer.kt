/*
 * Reads and writes a ColorState's light and dark colors, as one hex string when they match or as a
 * light-then-dark array otherwise, and every color string passes through PXStorageKey. Both
 * directions cast to the Json decoder or encoder, so only the kotlinx Json format can use it.
 */
package com.telrofen.welcome_sdk.commons.serializers

import com.telrofen.welcome_sdk.commons.theme.ColorState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonPrimitive

object ColorStateSerializer : KSerializer<ColorState> {
    /**
     * Lists no elements because the string-or-array shape is decided at runtime from the JSON
     * element.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ColorState") {}

    override fun deserialize(decoder: Decoder): ColorState = readColorState(decoder)
    override fun serialize(encoder: Encoder, value: ColorState) =
        writeColorState(encoder, value)

    // Either a single color used for both modes, or an array of light then dark
    private fun readColorState(decoder: Decoder): ColorState {
        val element = (decoder as JsonDecoder).decodeJsonElement()
        if (element is JsonArray) {
            // An empty array throws on index 0, and items after the second are ignored.
            val light = PXStorageKey.parseHexLong(element[0].jsonPrimitive.content)
            val dark = if (element.size > 1) {
                PXStorageKey.parseHexLong(element[1].jsonPrimitive.content)
            } else {
                light
            }
            return ColorState(light = light, dark = dark)
        } else if (element is JsonPrimitive) {
            val color = PXStorageKey.parseHexLong(element.content)
            return ColorState(light = color, dark = color)
        }

        throw SerializationException("Unexpected JSON element for ColorState")
    }

    private fun writeColorState(encoder: Encoder, value: ColorState) {
        val state = encoder as JsonEncoder
        // Equal colors become one string, which the reader expands back into both modes.
        if (value.light != value.dark) {
            val jsonArray = buildJsonArray {
                add(PXStorageKey.toHex(value.light))
                add(PXStorageKey.toHex(value.dark))
            }
            state.encodeJsonElement(jsonArray)
        } else {
            state.encodeString(PXStorageKey.toHex(value.light))
        }
    }
}
