/*
 * Fills an EventSpec from a map of parsed payload fields.
 */
package com.cylanix.coremodules.events

import com.cylanix.coremodules.events.contract.LogLevel
import eventcontract.EventSpec

class EventBuilder(
    private val payload: Map<String, Any>,
    plugin: CorePlugin
) : (EventSpec) -> Unit {
    override fun invoke(event: EventSpec) {
        event.apply {
            // A missing or non-string name throws here.
            name = payload["name"] as String
            data = payload["data"]?.toString()
            // logLevel ignores case, so "warn" gives WARN, and any missing or unknown level gives
            // DEBUG.
            vendorTag = payload["vendorTag"] as String?
            logLevel = when (payload["logLevel"]?.toString()?.uppercase()) {
                "INFO" -> LogLevel.INFO
                "WARN" -> LogLevel.WARN
                "ERROR" -> LogLevel.ERROR
                "CRITICAL" -> LogLevel.CRITICAL
                "TRACE" -> LogLevel.TRACE
                else -> LogLevel.DEBUG
            }
            // Only the text "true", in any case, gives true, and a missing value gives false.
            isCloudLog = payload["isCloudLog"]?.toString().toBoolean()
        }
    }
}
