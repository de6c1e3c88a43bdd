package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.FaceAuthenticationResult

/** The result of a face authentication (FaceAuthResultHandler, FaceAuthErrorHandler, FaceAuthenticationErrorFunction). */
interface FaceAuthenticationListener : BaseListener {
    fun onFaceAuthenticationCompleted(result: FaceAuthenticationResult)
}
