/*
 * Routes a consent-screen result to the onboarding listener. Cancellation and error are reported
 * directly, and any other result code is treated as completed consent, reported, and followed by
 * moving the flow to the next module.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class ConsentHandler(
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    private val welcome: IncodeWelcome,
) : (BaseResult) -> Unit {


    fun onConsentResult(result: BaseResult) {
        when (result.resultCode) {
            ResultCode.USER_CANCELLED -> onboardingListener.onUserCancelled()
            ResultCode.ERROR -> {
                // An error result with no attached throwable is reported as an IncodeGenericError,
                // so onError never receives null.
                val error: Throwable = result.error ?: IncodeGenericError()
                onboardingListener.onError(error)
            }
            else -> {
                // Every code other than cancel or error must arrive as a CombinedConsentResult;
                // any other subtype throws ClassCastException here.
                val combinedResult: CombinedConsentResult = result as CombinedConsentResult
                onboardingListener.onCombinedConsentCompleted(combinedResult)
                // This runs after the listener callback, so the listener is told of completion
                // before the next module is started.
                welcome.advanceToNextModule()
            }
        }
    }

    override fun invoke(result: BaseResult) {
        onConsentResult(result)
    }
}
