package com.telrofen.welcome_sdk.commons.serializers

import androidx.compose.ui.graphics.Color
import kotlin.text.A_2
import kotlin.text.B_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Color = readColor(decoder)

    override fun serialize(encoder: Encoder, value: Color) =
        writeColor(encoder, value)

    /**
     * Parsing is shared with ColorStateSerializer, so a plain color and a ColorState entry accept
     * the same string forms.
     */
    private fun readColor(decoder: Decoder): Color =
        PXStorageKey.parseHexLong(decoder.decodeString())

    private fun writeColor(encoder: Encoder, value: Color) {
        // An unspecified color is written as an empty string
        if (value == Color.Unspecified) {
            encoder.encodeString("")
            return
        }

        // Every other color, including fully transparent ones, is written as '#' followed by text
        // derived from the packed value.
        encoder.encodeString("#" + A_2.H(8, B_2.b(value.value.toLong())))
    }
}
