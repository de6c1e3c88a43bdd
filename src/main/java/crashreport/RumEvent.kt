/*
 * A CrashReport with a throwable, message and thread dumps, but no timestamp or thread name.
 */
package crashreport

import report.CrashReport

data class RumEvent(
    val throwable: Throwable,
    val message: String,
    val threads: ArrayList<ThreadDump>,
) : CrashReport() {
    override fun toString(): String =
        "Rum(throwable=$throwable, message=$message, threads=$threads)"
}
