/*
 * Holds one crash record with the thread name, throwable, time, message and thread dumps, and
 * loggerName defaults to crash.
 */
package crashreport

import report.CrashReport

data class CrashLogs(
    val threadName: String,
    val throwable: Throwable,
    val timestamp: Long,
    val message: String,
    val loggerName: String = "crash",
    val threads: ArrayList<ThreadDump>
) : CrashReport() {
    /**
     * The text starts with Logs rather than the class name.
     */
    override fun toString(): String =
        "Logs(threadName=$threadName, throwable=$throwable, timestamp=$timestamp, message=$message, " +
            "loggerName=$loggerName, threads=$threads)"
}
