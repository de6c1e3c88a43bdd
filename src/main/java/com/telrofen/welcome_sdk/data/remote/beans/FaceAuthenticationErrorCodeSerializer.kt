/*
 * Maps FaceAuthenticationErrorCode to and from a plain string holding the constant's name, for
 * kotlinx.serialization. An unrecognized name is logged and decoded as UNKNOWN, so it does not
 * fail the whole decode.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import kotlinx.serialization.descriptors.PrimitiveKind
import logging.AppLogger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Keep
object FaceAuthenticationErrorCodeSerializer : KSerializer<FaceAuthenticationErrorCode> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FaceAuthenticationErrorCode", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FaceAuthenticationErrorCode {
        val value = decoder.decodeString()
        return try {
            // valueOf needs an exact, case-sensitive match, so a name differing only in case also
            // falls back to UNKNOWN.
            FaceAuthenticationErrorCode.valueOf(value)
        } catch (e: IllegalArgumentException) {
            AppLogger.logger.e(e, "Unknown FaceAuthenticationErrorCode: $value")
            FaceAuthenticationErrorCode.UNKNOWN
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: FaceAuthenticationErrorCode
    ) {
        // Writes the same name valueOf reads, so encoded values decode back unchanged.
        encoder.encodeString(value.name)
    }
}
