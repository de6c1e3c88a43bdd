/*
 * Builds cache-key strings from a user id, optional session id and version, hashing each id, and
 * lazily opens the private rc_config preferences from CoreIoC's Context.
 */
package app.cachekey

import android.content.Context
import android.content.SharedPreferences
import coreioc.CoreIoC
import java.security.MessageDigest
import logging.ConsoleLogger

class CacheKeys(
    private val coreIoC: CoreIoC,
    val logger: ConsoleLogger,
) {
    /**
     * On first access, prefers the application context, then the context itself; with no Context
     * it throws IllegalStateException.
     */
    val preferences: SharedPreferences by lazy {
        val context = coreIoC.context() as? Context
        val ctx = context?.applicationContext
        (ctx?.getSharedPreferences("rc_config", Context.MODE_PRIVATE))
            ?: (context?.getSharedPreferences("rc_config", Context.MODE_PRIVATE))
            ?: error("Android Context is unavailable for rc_config SharedPreferences")

    }

    private val lazyValue: Lazy<Any?> = lazy { Any() }

    companion object {
        fun sha256Hex(input: String): String? {
            return try {
                val md = MessageDigest.getInstance("SHA-256")
                val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
                val sb = StringBuilder(bytes.size * 2)
                // Each byte gives two lowercase hex digits, so the digest yields 64 characters.
                for (b in bytes) sb.append("%02x".format(b))
                sb.toString()
            } catch (e: Throwable) {
                null
            }
        }

        fun hashKey(input: String): String {
            // Simple non-crypto fallback hash (stable, fast)
            val hex = input.hashCode().toUInt().toString(16)
            // Input "a" hashes to 97, hex "61", padded to "h00000061".
            return "h${hex.padStart(8, '0')}"
        }

        fun cacheKey(cacheVersion: Int, userId: String, sessionId: String?): String {
            val userPart = sha256Hex(userId) ?: hashKey(userId)
            // A null session hashes "nosession", so session-less keys for one user and version
            // match.
            val sessionPart = sha256Hex(sessionId ?: "nosession") ?: hashKey(sessionId ?: "nosession")
            return "rc:last:u$userPart:s$sessionPart:m$cacheVersion"
        }
    }
}
