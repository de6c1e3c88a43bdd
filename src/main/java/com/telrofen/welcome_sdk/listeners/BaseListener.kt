package com.telrofen.welcome_sdk.listeners

/**
 * What every listener of a module's result can be told besides its result: the module failed. Written from the
 * SDK's handlers that call it (VideoSelfieHandler, CurpValidationHandler).
 */
interface BaseListener {
    fun onError(error: Throwable)
}
