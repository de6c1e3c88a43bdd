/*
 * Stand-in for the Datadog logs library's log handler (dd-sdk-android-logs 2.x is not served; the app's build
 * had it under this shrunk name): the one call that app.logs.LogFacade makes, a log with its merged attributes
 * and tags. The handler that takes it decides where it goes.
 */
package com.datadog.android.log.internal.logger

interface c_2 {
    fun b(level: Int, message: String, e: Throwable?, attributes: LinkedHashMap<String, Any?>, tags: HashSet<String>)
}
