package com.telrofen.welcome_sdk.ui.common

import com.telrofen.welcome_sdk.commons.RequestTracker

// RequestStatusCollector.kt — Checks if a request is active (not NOT_REQUESTED)
internal suspend fun isRequestActive(state: RequestTracker.RequestState): Boolean {
    // Every state except NOT_REQUESTED counts as active.
    return state != RequestTracker.RequestState.NOT_REQUESTED
}
