package time2

/**
 * Both values are Long milliseconds, so swapped arguments still compile; pass them by name.
 */
data class KronosTime private constructor(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?
) {
    // Public constructor takes the time since the last sync first
    constructor(timeSinceLastNtpSyncMs: Long?, posixTimeMs: Long) : this(posixTimeMs, timeSinceLastNtpSyncMs)
}
