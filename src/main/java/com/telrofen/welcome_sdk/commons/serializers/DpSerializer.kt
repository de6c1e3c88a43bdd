/*
 * Stores a Compose Dp as its plain number, with NaN, which is how Dp marks an unspecified size,
 * standing in for a missing value on both sides.
 */
package com.telrofen.welcome_sdk.commons.serializers

import androidx.compose.ui.unit.Dp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

object DpSerializer : KSerializer<Dp> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Dp", PrimitiveKind.DOUBLE)
    override fun deserialize(decoder: Decoder): Dp = Dp(readDp(decoder))
    override fun serialize(encoder: Encoder, value: Dp) = writeDp(encoder, value.value)

    // Values that cannot be read fall back to an unspecified Dp (NaN)
    private fun readDp(decoder: Decoder): Float =
        try {
            // The double is narrowed to Float, the type Dp holds, so any precision beyond Float is
            // lost.
            decoder.decodeDouble().toFloat()
        } catch (e: Exception) {
            Float.NaN
        }

    private fun writeDp(encoder: Encoder, value: Float) {
        if (value.isNaN()) {
            // NaN is not a regular JSON number, so an unspecified Dp is written as null instead.
            encoder.encodeNull()
            return
        }

        encoder.encodeFloat(value)
    }
}
