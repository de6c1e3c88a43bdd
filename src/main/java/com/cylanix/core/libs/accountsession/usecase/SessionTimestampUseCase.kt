package com.cylanix.core.libs.accountsession.usecase

import date.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the time through now, which defaults to the current system Date.
 */
class SessionTimestampUseCase(
    private val dateFormatter: DateFormatter,
    now: () -> Date = { Date() }
) {
    /** Reads a response's HTTP Date header (RFC 1123, e.g. "Wed, 16 Dec 2026 21:18:00 GMT"). */
    val dateParser = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
}
