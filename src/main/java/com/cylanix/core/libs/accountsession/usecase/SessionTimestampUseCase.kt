package com.cylanix.core.libs.accountsession.usecase

import date.DateFormatter
import java.util.Date

/**
 * Reads the time through now, which defaults to the current system Date.
 */
class SessionTimestampUseCase(
    private val dateFormatter: DateFormatter,
    now: () -> Date = { Date() }
)
