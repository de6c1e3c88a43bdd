/*
 * Routes a face authentication result to the matching listener callback, after first releasing the
 * module's shared subscriptions.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class FaceAuthResultHandler(
    private val welcome: IncodeWelcome,
    private val faceAuthListener: FaceAuthenticationListener
) : (FaceAuthenticationResult) -> Unit {
    
    override fun invoke(result: FaceAuthenticationResult) {
        // Cleared for every result code, including the ones ignored below.
        welcome.moduleCompositeDisposable.clear()
        when (result.resultCode) {
            // An emulator-detected result is still reported as completed, the same as a success.
            ResultCode.SUCCESS,
            ResultCode.EMULATOR_DETECTED -> {
                faceAuthListener.onFaceAuthenticationCompleted(result)
            }
            
            ResultCode.ERROR -> {
                // The throwable sent to the listener is built from the result by getResultError.
                faceAuthListener.onError(welcome.getResultError(result))
            }
            
            ResultCode.USER_CANCELLED -> {
                faceAuthListener.onUserCancelled()
            }
            
            else -> {
                // no-op
            }
        }
    }
}
