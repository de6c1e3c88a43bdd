package com.cylanix.libs.umnotifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.ContainerFirebaseMessagingService
import com.cylanix.container.StartApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 38: a push message of the push SDK, as Firebase hands it to the app's service, is shown as a notification. */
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
    }
}
