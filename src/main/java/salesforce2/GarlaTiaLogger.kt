/*
 * A Timber debug tree that passes only ERROR and ASSERT messages and logs them under one fixed
 * tag, with the caller's class name prefixed to the text.
 */
package salesforce2

import android.util.Log
import timber.log.Timber

class GarlaTiaLogger : Timber.DebugTree() {
  val globalTag = "GarlaTia"
  val prefixWithTag: Boolean = true
  val minPriority: Int = Log.ERROR

  /**
   * For a.b.Outer$Inner this yields Outer.
   */
  override fun createStackElementTag(element: StackTraceElement): String =
    element.className.substringAfterLast('.').substringBefore('$')

  override fun log(priority: Int, subTag: String?, message: String, throwable: Throwable?) {
    if (priority < minPriority) return
    val loggedMessage = if (subTag != null && prefixWithTag) "$subTag: $message" else message
    super.log(priority, globalTag, loggedMessage, throwable)
  }
}
