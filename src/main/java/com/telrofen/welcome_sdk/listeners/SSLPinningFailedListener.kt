package com.telrofen.welcome_sdk.listeners

/** Told once when a pinned connection to the identity server failed its certificate check (SslPinningInterceptor). */
fun interface SSLPinningFailedListener {
    fun onSSLPinningFailed()
}
