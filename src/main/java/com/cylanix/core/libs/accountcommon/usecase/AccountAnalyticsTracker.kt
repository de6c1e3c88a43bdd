package com.cylanix.core.libs.accountcommon.usecase

import com.cylanix.coremodules.events.contract.LogLevel
import coreioc.CoreIoC
import app.logging4.EventBus
import app.logging4.LogEvent2

/**
 * Handles tracking of analytics events for the Account feature
 */
class AccountAnalyticsTracker(private val coreIoC: CoreIoC) {
    /**
     * Tracks an analytics event for basic logging
     * @param message The message to log
     * @param name The tag to categorize the event
     */
    @JvmOverloads
    fun trackEvent(message: String?, name: String = "AccountFlow", vendorTag: String = "AccountLibrary") {
        val logEvent = LogEvent2(
            name = name,
            data = message,
            vendorTag = vendorTag,
            logLevel = LogLevel.DEBUG,
            isCloudLog = false
        )
        // The event is dropped when coreIoC has no EventBus. Every event goes out at DEBUG level.
        coreIoC.resolve(EventBus::class.java)?.logEvent2(logEvent)
    }

    companion object
}
