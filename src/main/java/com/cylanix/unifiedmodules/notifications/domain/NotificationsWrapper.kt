package com.cylanix.unifiedmodules.notifications.domain

import android.app.Application
import app.bridge.DefaultBinding
import app.bridge.EventDispatcher
import app.notifications.Config
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.libs.umnotifications.UmNotifications
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CoroutineScope

/**
 * coroutineScope is public so TokenCompleteListener can launch push token updates on it.
 */
class NotificationsWrapper(
    private val application: Application,
    private val appName: String?,
    private val appVersion: String?,
    private val sendJsEventUseCase: EventDispatcher,
    private val gson: Gson,
    val coroutineScope: CoroutineScope
) : UmNotificationsWrapper, NotificationRepository {

    private var registered = false

    /** Whether the notifications library is registered, so that push messages go to it. */
    override val isRegistered: Boolean get() = registered

    /**
     * Called at start: registers the notifications library (UmNotifications) with the push server
     * at [appVersion] (XP_URL) under the key [appName] (XP_API_KEY); message responses go to the
     * page through [sendJsEventUseCase]. Push needs Firebase's sender id, so while Firebase is off
     * (no google-services values) registration waits for a later call.
     */
    fun setup() {
        if (registered || appName == null || appVersion == null || FirebaseApp.getApps(application).isEmpty()) return
        val config = Config(
            apiKey = appName,
            baseUrl = appVersion,
            application = application,
            messageResponseHandler = NotificationsComponent(gson, DefaultBinding(sendJsEventUseCase)),
        )
        UmNotifications.initialize(config, CoreIoCFactory.getInstance(), PluginRegistry.defaultRegistry)
        registered = true
    }
}
