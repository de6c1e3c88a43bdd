package com.cylanix.libs.umnotifications

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.ContainerFirebaseMessagingService
import com.cylanix.container.StartApp
import localserver.PushRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceUtils

/**
 * The start sets Firebase up and registers the notifications library, which registers the device with the
 * push server (XP_URL) and keeps the id that it is given; the push token that Firebase hands over is kept; the user
 * updates then reach the server in the order they were made.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest : AppStartTest() {
    companion object {

        /**
         * The start has set Firebase up (the app's google-services values) and registered the notifications library,
         * which registers the device; Firebase then hands the device's push token to the app's messaging service.
         */
        fun registerDevice(token: String) {
            val app = RuntimeEnvironment.getApplication()
            BridgeCall.await { PreferenceUtils.getDeviceId(app).isNotEmpty() }
            Robolectric.setupService(ContainerFirebaseMessagingService::class.java).onNewToken(token)
        }
    }

    @Test
    fun deviceRegistersWithThePushServer() {
        BridgeCall.start()
        registerDevice("token-registration")
        val app = RuntimeEnvironment.getApplication()
        val device = PushRoutes.devices.getValue(PreferenceUtils.getDeviceId(app))
        assertEquals("token-registration", PreferenceUtils.getToken(app))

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
