/*
 * A Timber debug tree that passes only ERROR and ASSERT messages, logging them under one fixed tag
 * with the caller tag folded into the message text.
 */
package deeplink2

import android.util.Log
import timber.log.Timber

class CoreDeepLinksLogger : Timber.DebugTree() {
    val globalTag = "CoreDeepLinks"
    val prefixWithTag: Boolean = true
    val minPriority: Int = Log.ERROR

    /**
     * For class a.b.Outer$Inner and method run, this yields [Outer][run].
     */
    override fun createStackElementTag(element: StackTraceElement): String =
        "[${element.className.substringAfterLast('.').substringBefore('$')}][${element.methodName.substringAfterLast('.').substringBefore('$')}]"

    override fun log(priority: Int, subTag: String?, message: String, throwable: Throwable?) {
        if (priority < minPriority) return
        val loggedMessage = if (subTag != null && prefixWithTag) "$subTag: $message" else message
        super.log(priority, globalTag, loggedMessage, throwable)
    }
}
