/*
 * Stores a DisplayMode enum constant as its lowercase name and reads it back by uppercasing the
 * text and looking up the constant.
 */
package com.telrofen.welcome_sdk.commons.serializers

import com.telrofen.welcome_sdk.DisplayMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DisplayModeSerializer : KSerializer<DisplayMode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DisplayMode", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): DisplayMode = readMode(decoder)
    override fun serialize(encoder: Encoder, value: DisplayMode) = writeMode(encoder, value)

    private fun readMode(decoder: Decoder): DisplayMode =
        DisplayMode.valueOf(decoder.decodeString().uppercase())

    private fun writeMode(encoder: Encoder, value: DisplayMode) {
        encoder.encodeString(value.name.lowercase())
    }
}
