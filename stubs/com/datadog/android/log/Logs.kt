/*
 * Stand-in for the Datadog logs library's entry point (dd-sdk-android-logs 2.x is not served; the app's build had
 * renamed addAttribute to a): the attributes that every later log carries. LogcatLogHandler adds them to each log.
 */
package com.datadog.android.log

import java.util.concurrent.ConcurrentHashMap

object Logs {
    val attributes = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun a(value: Any, key: String) {
        attributes[key] = value
    }

    @JvmStatic
    fun removeAttribute(key: String) {
        attributes.remove(key)
    }
}
