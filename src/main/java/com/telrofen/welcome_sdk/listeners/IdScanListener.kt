package com.telrofen.welcome_sdk.listeners

/** Told when an ID scan fails (IdScanErrorHandler). */
interface IdScanListener {
    fun onError(error: Throwable)
}
