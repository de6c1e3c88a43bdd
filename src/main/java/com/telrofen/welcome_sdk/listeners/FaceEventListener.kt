package com.telrofen.welcome_sdk.listeners

/**
 * Told when setting, inserting or removing the stored faces fails (FaceEventErrorHandler,
 * FaceInfoErrorHandler, FaceRemoveErrorHandler).
 */
interface FaceEventListener {
    fun onError(error: Throwable)
}
