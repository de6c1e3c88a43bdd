package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener
import ff.e_2

internal class DelayedOnboardingSyncErrorHandler(
    private val listener: SyncDelayedOnboardingListener
) : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        onDelayedOnboardingSyncError(throwable)
    }

    private fun onDelayedOnboardingSyncError(throwable: Throwable) {
        e_2.a.e(throwable)
        // The original error becomes the cause of a new Throwable, and the error code is always 0.
        listener.onError(DelayedOnboardingSyncError(Throwable(throwable), 0))
    }
}
