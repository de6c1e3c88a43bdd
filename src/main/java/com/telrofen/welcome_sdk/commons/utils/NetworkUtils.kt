package com.telrofen.welcome_sdk.commons.utils

/**
 * The SDK's certificate-pinning state as SslPinningInterceptor reads it: whether a pinned connection to the
 * server failed its check, and whether the SDK's SSLPinningFailedListener has been told. A failure is recorded
 * by the pinned clients' setup (enableSSLPinning), whose callers (NetworkModule, ApiClientFactory,
 * HealthApiClient) are not built, so none is recorded and each request goes on to the server.
 */
object NetworkUtils {

    private var isSSLPinningFailed = false

    private var isSSLPinningFailedCallbackTriggered = false

    /** A pinning failure that the listener has not been told of yet. */
    @JvmStatic
    fun hasToTriggerCallback(): Boolean = isSSLPinningFailed && !isSSLPinningFailedCallbackTriggered

    @JvmStatic
    fun setIsSSLPinningFailedCallbackTriggered() {
        isSSLPinningFailedCallbackTriggered = true
    }

    /** The request that finds the failure ends with the certificate error instead of going to the server. */
    @JvmStatic
    fun hasToTriggerCallbackAndProceedWithError(): Boolean = isSSLPinningFailed
}
