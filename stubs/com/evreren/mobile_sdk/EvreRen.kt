/*
 * Stand-in for the PX bot-defence SDK's entry object (com.evreren.mobile_sdk, renamed vendor SDK, not
 * served). No PX collector can be reached here: no token is ever issued, so the request headers an app
 * id gets are empty and no visitor id is known; a block answer opens the app's block screen.
 */
package com.evreren.mobile_sdk

import android.app.Application
import app.evreren.AccountWrapper
import app.evreren.BlockActivityController
import app.pxsession.AppContextHolder
import app.pxsession.SessionHandle
import app.runner.SubmitContext
import app.touch.TouchLifecycleMonitor
import com.evreren.mobile_sdk.touch_interception.registerAppIds
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

object EvreRen {

    private const val SDK_VERSION = "3.0.0"

    /** The app ids the SDK was started for (the doctor screen checks it). */
    internal val startedAppIds = HashSet<String>()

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
            startedAppIds.add(appId)
        }
        onInitialised(appId.isNotBlank())
    }

    /** Tells the SDK a request to [url] is about to go out for the app id; nothing watches it here. */
    @JvmStatic
    fun registerOutgoingUrlRequest(url: String, appId: String?) {
    }

    /** The headers the app sends with its requests (a map the app may change): none while no token was issued. */
    @JvmStatic
    fun headersForURLRequest(appId: String?): Map<String, String>? = HashMap()

    /** The visitor id the collector gave the app id: none without a collector. */
    @JvmStatic
    fun vid(appId: String?): String? = null

    /**
     * Hands a blocked response to the SDK. A block answer (a JSON object naming its challenge's
     * "action") opens the block screen through the app's BlockActivityController and is true; the
     * screen closed without solving reports CANCELLED through [onResult] (no collector can check a
     * solved challenge here). Any other response is no challenge: false.
     */
    @JvmStatic
    fun handleResponse(response: String, appId: String?, onResult: (EvreRenChallengeResult) -> Unit): Boolean {
        val block = runCatching { JSONObject(response) }.getOrNull()?.takeIf { it.optString("action").isNotEmpty() }
            ?: return false
        val delegate = object : EvreRenDelegate {
            override fun evrerenChallengeCancelledHandler(appId: String) = onResult(EvreRenChallengeResult.CANCELLED)
        }
        val controller = BlockActivityController()
        controller.session = SessionHandle(SubmitContext.Config(appId.orEmpty(), SubmitContext.Policy(false, false), delegate = delegate))
        controller.showBlockActivity(AccountWrapper(block), block.optString("action"))
        return true
    }
}
