package com.cylanix.libs.responsiblegaming.utils

import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.loggerum.LoggerUM
import kotlinx.coroutines.runBlocking
import loggerapi.LoggerUm

internal class LoggerUmFactory : (LoggerUm, String) -> UnifiedLogger {
    override fun invoke(
        um: LoggerUm,
        ver: String,
    ): UnifiedLogger = runBlocking {
        (um as LoggerUM).createLogger("ResponsibleGamingUM", ver)
    }
}
