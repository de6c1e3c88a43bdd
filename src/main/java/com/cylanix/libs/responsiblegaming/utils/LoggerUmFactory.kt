/*
 * Turns a LoggerFactory into the library's UnifiedLogger by casting it to LoggerUM and blocking
 * the calling thread until createLogger returns.
 */
package com.cylanix.libs.responsiblegaming.utils

import com.cylanix.libs.loggerum.UnifiedLogger
import com.cylanix.libs.loggerum.LoggerUM
import kotlinx.coroutines.runBlocking
import logging.LoggerFactory

internal class LoggerUmFactory : (LoggerFactory, String) -> UnifiedLogger {
    override fun invoke(
        um: LoggerFactory,
        ver: String,
    ): UnifiedLogger = runBlocking {
        (um as LoggerUM).createLogger("ResponsibleGamingUM", ver)
    }
}
