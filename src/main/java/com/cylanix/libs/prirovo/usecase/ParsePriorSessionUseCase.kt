package com.cylanix.libs.prirovo.usecase

import com.cylanix.libs.prirovo.observability.PriroVoObservability
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The prior session's start (an ISO-8601 instant) as the device's local date and time; null when it can't be read. */
internal class ParsePriorSessionUseCase(private val priroVoObservability: PriroVoObservability) {
    fun formatPriorSession(created: String): String? =
        runCatching {
            DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US)
                .format(Instant.parse(created).atZone(ZoneId.systemDefault()))
        }.getOrNull()
}
