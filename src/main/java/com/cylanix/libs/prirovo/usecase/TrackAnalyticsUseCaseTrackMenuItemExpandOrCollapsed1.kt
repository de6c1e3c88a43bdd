/*
 * Records a menu expand or collapse as an analytics event, adding label, id and position to the
 * global properties.
 */
package com.cylanix.libs.prirovo.usecase

import app.config3.AppDomain

internal suspend fun TrackAnalyticsUseCase.trackMenuItemExpandOrCollapsed(
    overrideAppDomain: AppDomain?,
    name: String,
    id: String,
    label: String,
    position: Int,
) {
    val jsonData = getGlobalProperties(true)
    jsonData.put("Menu Name", label)
    jsonData.put("Category", id)
    jsonData.put("Position", position)
    postEventToCoreEvents(overrideAppDomain, name, jsonData)
}
