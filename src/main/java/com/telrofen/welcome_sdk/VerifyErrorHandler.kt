/*
 * Passes any throwable straight to the VerifyListener's onError without logging or wrapping it;
 * the listener is not nullable.
 */
package com.telrofen.welcome_sdk

internal class VerifyErrorHandler(
    private val verifyListener: IncodeWelcome.VerifyListener
) : Function1<Throwable, Unit> {

    override operator fun invoke(error: Throwable) {
        onVerifyError(error)
    }

    private fun onVerifyError(error: Throwable) {
        verifyListener.onError(error)
    }
}
