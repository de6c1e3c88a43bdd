package usecase

import app.config3.AppDomain
import app.logging4.EventBus
import app.logging4.LogEvent2
import com.cylanix.core.libs.velbevo.analytics.AnalyticsEvent
import com.cylanix.coremodules.events.contract.LogLevel
import coreioc.CoreIoC
import org.json.JSONObject

/**
 * Sends a modal's analytics events, with its page name and app domain, to the core event bus.
 */
class AnalyticsUseCase(private val coreIoC: CoreIoC) {

    /** The event is dropped when coreIoC has no EventBus. */
    fun logEvent(event: AnalyticsEvent, pageName: String, appDomain: AppDomain?) {
        val properties = JSONObject()
            .put("Page Name", pageName.split(" ").joinToString("_"))
            .put("Site Version", "native")
            .put("Site Platform", "android")
            .put("App Domain", appDomain?.toString())
            .put("UM Name", "core_modal_presenter")
        coreIoC.resolve(EventBus::class.java)?.logEvent(
            LogEvent2(
                name = event.name,
                data = properties.toString(),
                vendorTag = "Amplitude",
                logLevel = LogLevel.INFO,
                isCloudLog = true,
            )
        )
    }
}
