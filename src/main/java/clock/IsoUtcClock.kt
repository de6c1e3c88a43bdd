package clock

import com.cylanix.core.libs.wallet.utils.LogEntry

/**
 * The wallet's unified-log entries that its plugins write, by index (24: an Interac URL handed to the browser).
 */
class IsoUtcClock(private val index: Int) : () -> LogEntry {
    override fun invoke(): LogEntry = LogEntry("Interac e-Transfer opened in the external browser")
}
