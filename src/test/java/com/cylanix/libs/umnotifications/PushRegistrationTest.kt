package com.cylanix.libs.umnotifications

import androidx.work.Configuration
import androidx.work.WorkManager
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import localserver.PushRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceUtils

/**
 * Job 40: once Firebase is set up on the device and its push token has come, the notifications
 * library registers the device with the push server (XP_URL) and keeps the id that it is given;
 * its user updates then reach the server in the order they were made.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest : AppStartTest() {
    companion object {

        /**
         * The device's Firebase set-up (google-services values) and push token, then the library's
         * start. WorkManager is started as Android's startup would from the manifest (Robolectric
         * runs no startup initializers).
         */
        fun registerDevice(token: String) {
            val app = RuntimeEnvironment.getApplication()
            WorkManager.initialize(app, Configuration.Builder().build())
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1000:android:1").setGcmSenderId("1000")
                    .setApiKey("local").setProjectId("local").build(),
            )
            PreferenceUtils.saveToken(app, token)
            GlobalContext.get().get<NotificationsWrapper>().setup()
            BridgeCall.await { PreferenceUtils.getDeviceId(app).isNotEmpty() }
        }
    }

    @Test
    fun deviceRegistersWithThePushServer() {
        BridgeCall.start()
        registerDevice("token-registration")
        val device = PushRoutes.devices.values.single { it.token == "token-registration" }
        assertEquals(device.id, PreferenceUtils.getDeviceId(RuntimeEnvironment.getApplication()))

        // User updates go one at a time, each after the server's answer to the one before.
        val updates = listOf(
            UmNotifications.instance.setCustomUserAttributes("tier", "gold"),
            UmNotifications.instance.setCustomUserAttributes("vip", "yes"),
            UmNotifications.instance.removeCustomUserAttribute("tier"),
        )
        BridgeCall.await { updates.all { it.isCompleted } }
        assertTrue(updates.none { it.isCancelled })
        assertEquals("""{"vip":"yes"}""", device.attributes.toString())
    }
}
