/*
 * Converts a Compose Color to and from one string: reading hands the text to
 * PXStorageKey.parseHexLong, and writing emits "#" plus hex digits.
 */
package com.telrofen.welcome_sdk.commons.serializers

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.text.toHexString

object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Color = readColor(decoder)

    override fun serialize(encoder: Encoder, value: Color) =
        writeColor(encoder, value)

    private fun readColor(decoder: Decoder): Color =
        PXStorageKey.parseHexLong(decoder.decodeString())

    private fun writeColor(encoder: Encoder, value: Color) {
        // An unspecified color is written as an empty string
        if (value == Color.Unspecified) {
            encoder.encodeString("")
            return
        }

        // toHexString on a Long gives sixteen lowercase hex digits, and dropping the last eight
        // keeps the high 32 bits, where Compose packs the ARGB channels of an sRGB color, so
        // Color(0xFF336699) is written as "#ff336699".
        encoder.encodeString("#" + value.value.toLong().toHexString().dropLast(8))
    }
}
