/*
 * Turns stored bytes back into a RumEventMeta. Empty input yields null. Other bytes are decoded as
 * UTF-8 and parsed by RumEventMeta.a. A JsonParseException is logged as a user-facing error and
 * also yields null.
 */
package com.datadog.android.rum.internal.domain.event

import com.datadog.android.api.InternalLogger
import com.google.gson.JsonParseException

internal class RumEventMetaDeserializer(private val internalLogger: InternalLogger) :
    Deserializer<ByteArray, RumEventMeta?> {

    override fun deserialize(model: ByteArray): RumEventMeta? {
        if (model.isEmpty()) return null

        return try {
            RumEventMeta.a(String(model, Charsets.UTF_8), internalLogger)
        } catch (e: JsonParseException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                { "Error while deserializing RUM event meta." },
                e
            )
            null
        }
    }

    companion object
}
