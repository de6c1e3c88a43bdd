package com.cylanix.core.libs.accountcommon.usecase

import com.cylanix.libs.loggerum.contract.LogLevel
import com.cylanix.libs.loggerum.UnifiedLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerFactory

internal object AccountUmObservability {
    var loggerFactory: LoggerFactory? = null
    var subcategory: String = ""

    private val scope = CoroutineScope(Dispatchers.IO)

    fun log(level: LogLevel, message: String, data: Map<String, Any?> = mapOf()) {
        // Returns at once; the logger is created and called later on the IO dispatcher.
        scope.launch {
            // Logging failures are swallowed so they never affect the caller
            runCatching {
                getLogger()?.log(level, message, data)
            }
        }
    }

    private suspend fun getLogger(): UnifiedLogger? {
        // With no factory set, log calls are dropped without output.
        val factory = loggerFactory ?: return null
        // Reads subcategory before switching context, so the logger uses the value seen at this
        // point.
        val v = subcategory
        return withContext(Dispatchers.IO) {
            factory.createLogger("AccountUM", v)
        }
    }
}
