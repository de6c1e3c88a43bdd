/*
 * Wraps a name and optional string map into a local debug log event and posts it to the
 * IoC-resolved event bus.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.events.CoreEvents
import com.cylanix.coremodules.events.contract.LogLevel
import com.cylanix.coremodules.ioc.IocContainer
import app.logging4.EventBus
import app.logging4.LogEvent2
import ioccontract.CoreIoC

class LogEventUseCase (
    private val coreIoC : CoreIoC
) {
    fun log(name: String, data: Map<String, String>? = null) {
        // A null map yields empty data, otherwise the map's toString form.
        val event = LogEvent2(
            name = name,
            data = data?.toString() ?: "",
            vendorTag = "CorePx",
            logLevel = LogLevel.DEBUG,
            isCloudLog = false
        )

        val eventBus = (coreIoC as IocContainer).resolve(EventBus::class.java)

        // With no bus registered, the event is silently dropped.
        if (eventBus != null) {
            (eventBus as CoreEvents).logEvent2(event)
        }
    }

    companion object
}
