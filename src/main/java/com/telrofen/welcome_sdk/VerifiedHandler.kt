/*
 * Forwards a verification result to VerifyListener.onVerified, ignoring the string value,
 * including null.
 */
package com.telrofen.welcome_sdk

internal class VerifiedHandler(
    private val listener: IncodeWelcome.VerifyListener
) : (String?) -> Unit {

    fun onVerifiedResult(value: String?) {
        listener.onVerified()
    }

    override fun invoke(value: String?) {
        onVerifiedResult(value)
    }
}
