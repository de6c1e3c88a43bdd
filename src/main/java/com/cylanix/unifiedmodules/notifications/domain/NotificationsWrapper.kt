package com.cylanix.unifiedmodules.notifications.domain

import android.app.Application
import app.bridge.EventDispatcher
import com.google.gson.Gson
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

    /**
     * Called once at start. Registration with the push SDK (UmNotifications) joins here when the
     * messaging library is in the build.
     */
    fun setup() {
        if (registered) return
        registered = true
    }
}
