/*
 * Stand-in for the PX bot-defence SDK's entry object (com.evreren.mobile_sdk, renamed vendor SDK, not
 * served). No PX collector can be reached here: no token is ever issued, so the request headers an app
 * id gets are empty, no visitor id is known, and no response is taken for a challenge.
 */
package com.evreren.mobile_sdk

import android.app.Application
import app.pxsession.AppContextHolder
import app.touch.TouchLifecycleMonitor
import com.evreren.mobile_sdk.touch_interception.registerAppIds
import kotlinx.coroutines.runBlocking

object EvreRen {

    private const val SDK_VERSION = "3.0.0"

    @JvmStatic
    fun sdkVersion(): String = SDK_VERSION

    /**
     * Starts the SDK for the app id and reports whether it runs: it starts on the device for any
     * app id that is given, a blank one fails. Once started, the app's touch interception
     * (TouchLifecycleMonitor) watches the activities and records touches for the app id.
     */
    @JvmStatic
    fun start(application: Application, appId: String, onInitialised: (Boolean) -> Unit) {
        if (appId.isNotBlank()) {
            AppContextHolder.start(application)
            TouchLifecycleMonitor.sdkConfig = AppContextHolder
            application.registerActivityLifecycleCallbacks(TouchLifecycleMonitor)
            runBlocking { registerAppIds(arrayListOf(appId)) }
        }
        onInitialised(appId.isNotBlank())
    }

    /** Tells the SDK a request to [url] is about to go out for the app id; nothing watches it here. */
    @JvmStatic
    fun registerOutgoingUrlRequest(url: String, appId: String?) {
    }

    /** The headers the app sends with its requests: none while no token was issued. */
    @JvmStatic
    fun headersForURLRequest(appId: String?): Map<String, String>? = emptyMap()

    /** The visitor id the collector gave the app id: none without a collector. */
    @JvmStatic
    fun vid(appId: String?): String? = null

    /**
     * Hands a blocked response to the SDK. True when it is a challenge the SDK will show and then
     * report through [onResult]; without a collector no challenge can be shown, so it is false.
     */
    @JvmStatic
    fun handleResponse(response: String, appId: String?, onResult: (EvreRenChallengeResult) -> Unit): Boolean = false
}
