package com.cylanix.libs.umnotifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.tasks.PopupHolder
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.ContainerFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import localserver.BrazeRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message of the push SDK, as Firebase hands it to the app's service, is shown as a notification;
 * one that carries only an in-app page opens it in the in-app popup of the screen in front; a Braze push
 * goes to Braze, which the start has configured.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest : AppStartTest() {
    @Test
    fun pushMessageIsShownAsANotification() {
        BridgeCall.start()
        PushRegistrationTest.registerDevice("token-push")
        val service = Robolectric.setupService(ContainerFirebaseMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("1000@fcm.googleapis.com").setMessageId("m-1")
                .setData(mapOf("id" to "m-1", "campaign_id" to "c-1", "title" to "Bonus", "text" to "Your bonus is ready"))
                .build(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Bonus", shown.extras.getString(Notification.EXTRA_TITLE))

        // The push SDK follows the screens from the start on; a message with an in-app page and no title or text
        // opens that page in the in-app popup of the screen in front.
        service.onMessageReceived(
            RemoteMessage.Builder("1000@fcm.googleapis.com").setMessageId("m-2")
                .setData(mapOf("id" to "m-2", "campaign_id" to "c-2", "inapp" to "https://inapp.example/m-2"))
                .build(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://inapp.example/m-2", shadowOf(PopupHolder.webView).lastLoadedUrl)

        // Braze, configured from the start, has reported the session to its endpoint; a Braze push goes to Braze,
        // which shows it.
        BridgeCall.await { BrazeRoutes.devices.values.any { device -> synchronized(device) { device.events.any { it.optString("name") == "ss" } } } }
        service.onMessageReceived(
            RemoteMessage.Builder("1000@fcm.googleapis.com").setMessageId("b-1")
                .setData(mapOf("_ab" to "true", "t" to "Deposit bonus", "a" to "Claim it today", "cid" to "b-1"))
                .build(),
        )
        BridgeCall.await { shadowOf(manager).allNotifications.size == 2 }
        assertEquals(listOf("Bonus", "Deposit bonus"), shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.sortedBy { it })
    }
}
