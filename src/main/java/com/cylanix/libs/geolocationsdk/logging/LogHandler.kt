/*
 * Delivers log events to the callback held in the callback store, in a coroutine on the IO
 * dispatcher rather than on the calling thread. Each call merges the global providers with the
 * per-call ones, adds a verbose flag derived from the level and removes null values. The result is
 * nested under a geolocation key. When no callback is set, the event is dropped.
 */
package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.utils.removeNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Provider

internal class LogHandler(
    private val callbackStore: Provider<ICallbackStore>,
    private val globalAttributeProviders: List<IAttributeProvider>
) : ILogHandler {

    override fun log(eventName: String, logLevel: LogLevel, attributeProviders: List<IAttributeProvider>?) {
        CoroutineScope(Dispatchers.IO).launch {
            val loggingCallback = callbackStore.get()?.callback
            if (loggingCallback != null) {
                val attributes = getAttributesFromProviders(
                    globalAttributeProviders + attributeProviders?.filterNotNull().orEmpty()
                )

                val locationAttributes = attributes + mapOf(
                    "verbose" to when(logLevel) {
                        LogLevel.DETAILED_INFO -> true
                        LogLevel.INFO -> false
                        LogLevel.ERROR -> null
                    }
                )
                loggingCallback.logEvent(
                    eventName,
                    logLevel,
                    mapOf("geolocation" to locationAttributes.removeNull())
                )
            }
        }
    }

    private fun getAttributesFromProviders(attributeProviders: List<IAttributeProvider>): Map<String, Any> {
        return attributeProviders
            .map { it.attributes }
            .reduce { acc, map -> acc + map }
    }
}
