package com.telrofen.welcome_sdk.ui.common

import com.telrofen.welcome_sdk.commons.OpenTokBinder
import kotlinx.coroutines.flow.first

// OpenTokBinderCollector.kt — Collects OpenTok binder state from the audit controller
internal suspend fun collectOpenTokBinderState(
    controller: AuditController
): OpenTokBinder.BinderState {
    // Suspends until i_2.s returns; its result is returned as is.
    val binderFlow = controller.openTokBinder.observeState()
    return binderFlow.first()
}
