package logging

import com.cylanix.libs.loggerum.UnifiedLogger

/**
 * Creates the unified logger of one module, named by the module and its platform or version.
 */
interface LoggerFactory {
    suspend fun createLogger(name: String, platformOrVersion: String): UnifiedLogger
}
