/*
 * Models a serializable response with a country code, a session status and two flags, and converts
 * it to and from JSON text with kotlinx.serialization. Decoding uses a Json instance resolved once
 * through KoinManager, while encoding uses whatever Json the caller passes. Equality and hashing
 * cover all four fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.serializers.ConverterFactoryProvider
import com.telrofen.welcome_sdk.di.KoinManager
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
internal class ResponseAddBarcode(
    private val countryCode: String?,
    val forceFrontIdCapture: Boolean,
    private val sessionStatus: String?,
    private val idValidationCompleted: Boolean
) {
    /**
     * Encodes with the generated serializer, so the output format follows the settings of the
     * given Json instance.
     */
    fun toJson(json: Json): String {
        return json.encodeToString(serializer(), this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseAddBarcode) return false

        if (countryCode != other.countryCode) return false
        if (forceFrontIdCapture != other.forceFrontIdCapture) return false
        if (sessionStatus != other.sessionStatus) return false
        if (idValidationCompleted != other.idValidationCompleted) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable strings use Kotlin's null-safe hashCode, which returns 0 for null, so null
        // countryCode or sessionStatus hashes without throwing.
        var result = countryCode.hashCode()
        result = 31 * result + forceFrontIdCapture.hashCode()
        result = 31 * result + sessionStatus.hashCode()
        result = 31 * result + idValidationCompleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResponseAddBarcode(countryCode=$countryCode, forceFrontIdCapture=$forceFrontIdCapture, sessionStatus=$sessionStatus, idValidationCompleted=$idValidationCompleted)"
    }

    companion object ResponseAddBarcodeParser {
        /**
         * Resolved when the companion is first initialised, so KoinManager must already be able to
         * supply a ConverterFactoryProvider before parse or fromJson runs.
         */
        private val json = KoinManager.resolve<ConverterFactoryProvider>().provideJson()

        fun parse(s: String): ResponseAddBarcode {
            // None of the four constructor parameters has a default, so a missing field or
            // malformed text makes decoding throw a SerializationException.
            return json.decodeFromString(serializer(), s)
        }

        fun fromJson(s: String): ResponseAddBarcode {
            // Gives the same result as parse.
            return parse(s)
        }
    }
}
