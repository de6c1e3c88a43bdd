/*
 * Stand-in for the Datadog logs library's handler (dd-sdk-android-logs 2.x is not served, and no Datadog intake
 * can be reached): each log goes to Logcat under the logger's name, with its attributes, the global ones of Logs
 * and its tags.
 */
package com.datadog.android.log.internal.logger

import android.util.Log
import com.datadog.android.log.Logs

class LogcatLogHandler(private val name: String) : c_2 {
    override fun b(level: Int, message: String, e: Throwable?, attributes: LinkedHashMap<String, Any?>, tags: HashSet<String>) {
        val all = LinkedHashMap<String, Any?>(Logs.attributes).apply { putAll(attributes) }
        val text = if (e == null) "$message $all $tags" else "$message $all $tags\n" + Log.getStackTraceString(e)
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), name, text)
    }
}
