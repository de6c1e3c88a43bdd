/*
 * Describes one thread's name, state and stack text, and flags the crashing thread.
 */
package crashreport

data class ThreadDump(
    val name: String,
    val state: String,
    val stack: String,
    val crashed: Boolean
)
