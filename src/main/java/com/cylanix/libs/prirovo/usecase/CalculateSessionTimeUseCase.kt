package com.cylanix.libs.prirovo.usecase

import account.model.AccountSession
import app.config3.ICoreConfig
import com.cylanix.libs.prirovo.R
import coreioc.CoreIoC
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The time since [AccountSession.serverCreated]: "hh:mm:ss" under a day, else the whole days ("1 day"), from the
 * device clock; no creation time counts as a session just begun.
 */
internal class CalculateSessionTimeUseCase(private val coreIoC: CoreIoC) {
    operator fun invoke(session: AccountSession): String {
        val now = System.currentTimeMillis() / 1000
        val elapsed = (now - (session.serverCreated?.time?.div(1000) ?: now)).coerceAtLeast(0L)
        val hours = elapsed / 3600
        if (hours >= 24L) {
            val days = TimeUnit.SECONDS.toDays(elapsed)
            val context = coreIoC.resolve(ICoreConfig::class.java)?.context
                ?: throw IllegalArgumentException("Please ensure that Context is registered on ICoreConfig")
            return String.format(Locale.US, context.getString(if (days == 1L) R.string.prirovo_session_day else R.string.prirovo_session_days), days)
        }
        return String.format(Locale.US, "%02d:%02d:%02d", hours, elapsed % 3600 / 60, elapsed % 60)
    }
}
