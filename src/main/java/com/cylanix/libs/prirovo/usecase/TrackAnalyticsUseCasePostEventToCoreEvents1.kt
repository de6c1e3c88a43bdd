/*
 * Merges global analytics properties with optional extra JSON into one payload, then logs that
 * payload once for each vendor tag in the resolved config.
 */
package com.cylanix.libs.prirovo.usecase

import app.config3.AppDomain
import app.logging4.LogEvent2
import app.logging4.EventBus
import org.json.JSONObject

internal suspend fun TrackAnalyticsUseCase.postEventToCoreEvents(
    overrideAppDomain: AppDomain?,
    eventName: String,
    includePageName: Boolean = true,
    jsonData: JSONObject?
) {
    val config = getPriroVoConfigUseCase.get(overrideAppDomain)
    val analyticsEventProperties = getGlobalProperties(includePageName)
    jsonData?.also {
        // JSONObject.put replaces existing values, so extra keys override same-named global
        // properties.
        jsonData.keys().forEach { key -> analyticsEventProperties.put(key, jsonData.get(key)) }
    }
    // A null config or vendor list logs nothing.
    config?.analyticVendors?.forEach { eventTag ->
        val event = LogEvent2(eventName, analyticsEventProperties.toString(), eventTag, null, false)
        coreIoC.resolve(EventBus::class.java)?.logEvent(event)
    }
}
