package com.cylanix.libs.prirovo.usecase

import com.cylanix.libs.prirovo.observability.PriroVoObservability
import coreioc.CoreIoC
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The expiry of the bonus bet that expires first (ISO-8601 instants), as " · expires MMM d"; null when none can be
 * read.
 */
internal class BonusBetExpiryTextUseCase(
    private val coreIoC: CoreIoC,
    private val priroVoObservability: PriroVoObservability,
) {
    operator fun invoke(expiries: List<String>): String? =
        expiries.mapNotNull { runCatching { Instant.parse(it) }.getOrNull() }.minOrNull()?.let {
            " · expires " + DateTimeFormatter.ofPattern("MMM d", Locale.US).format(it.atZone(ZoneId.systemDefault()))
        }
}
