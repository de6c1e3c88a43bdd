/*
 * Adapts an optional callback to FinishOnboardingListener. Every outcome invokes the callback,
 * errors are also logged, and a null callback makes each event do nothing else.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener

class FinishOnboardingAdapter(
    private val onFinished: (() -> Unit)?
) : FinishOnboardingListener {

    override fun onError(e: Throwable) {
        timber.log.Timber.e(e, "finishOnboarding failed")
        onFinished?.invoke()
    }

    override fun onOnboardingFinished() {
        onFinished?.invoke()
    }

    override fun onUserCancelled() {
        onFinished?.invoke()
    }

}
