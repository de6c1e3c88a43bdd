package app.payment2

import app.logging4.LogEvent2
import com.cylanix.coremodules.events.contract.LogLevel
import eventcontract.EventSpec

fun buildConfig(builder: EventSpec.() -> Unit): LogEvent2 {
    return EventSpec()
            .apply {
                // Defaults are set before the caller's block runs, so the block can override them.
                name = ""
                logLevel = LogLevel.DEBUG
            }
            .apply(builder)
            .run {
                LogEvent2(
                        name = name,
                        data = data,
                        vendorTag = vendorTag,
                        logLevel = logLevel,
                        isCloudLog = isCloudLog,
                )
            }
}
