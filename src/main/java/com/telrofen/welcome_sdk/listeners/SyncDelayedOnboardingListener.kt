package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError

/** Told when syncing the delayed onboardings fails (DelayedOnboardingSyncErrorHandler). */
internal interface SyncDelayedOnboardingListener {
    fun onError(error: DelayedOnboardingSyncError)
}
