/*
 * Reports a delayed-onboarding sync failure: invoking the handler logs the throwable, then passes
 * it to the listener's onError inside a DelayedOnboardingSyncError.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener
import timber.log.Timber

internal class DelayedOnboardingSyncErrorHandler(
    private val listener: SyncDelayedOnboardingListener
) : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        onDelayedOnboardingSyncError(throwable)
    }

    private fun onDelayedOnboardingSyncError(throwable: Throwable) {
        Timber.e(throwable)
        // The original error becomes the cause of a fresh Throwable, and the second argument is
        // always 0 here.
        listener.onError(DelayedOnboardingSyncError(Throwable(throwable), 0))
    }
}
