/*
 * Wraps a VerifyListener as an error callback, passing each throwable unchanged to its onError.
 */
package com.telrofen.welcome_sdk

internal class VerifyErrorReference(private val listener: IncodeWelcome.VerifyListener) : (Throwable) -> Unit {

	fun invokeVerifyError(e: Throwable) {
		listener.onError(e)
	}

	override fun invoke(t: Throwable) = invokeVerifyError(t)
}
