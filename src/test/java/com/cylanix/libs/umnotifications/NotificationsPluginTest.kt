package com.cylanix.libs.umnotifications

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import localserver.PushRoutes
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceUtils

/**
 * Once the notifications library is registered, the page sets the user's attributes
 * through its plugin, and they reach the push server; a call without its key is refused; the
 * server's inbox page comes back to the page.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsPluginTest : AppStartTest() {
    @Test
    fun pageSetsAUserAttributeOnThePushServer() {
        val webView = BridgeCall.start()
        PushRegistrationTest.registerDevice("token-plugin")
        val topic = "cylanix/umnotifications/plugin"
        fun reply(uuid: String): String {
            BridgeCall.await { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("\"$uuid\"") }
            return shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        }

        BridgeCall.send(webView, topic, "setCustomUserAttributes", """{"key":"tier","value":"gold"}""", "1")
        assertTrue(reply("1").contains("resolvePromise(\"1\", true"))
        val device = PushRoutes.devices.getValue(PreferenceUtils.getDeviceId(RuntimeEnvironment.getApplication()))
        assertEquals("gold", device.attributes.getString("tier"))

        BridgeCall.send(webView, topic, "setCustomUserAttributes", """{"value":"gold"}""", "2")
        assertTrue(reply("2").contains("resolvePromise(\"2\", false, \"key and value are required\""))

        // The inbox page that the server holds comes back to the page as a list of messages.
        device.inbox.add(JSONObject().put("id", "i-1").put("title", "Bonus").put("created_at", 1000L))
        BridgeCall.send(webView, topic, "getInboxMessages", """{"offset":0,"limit":10}""", "3")
        val inbox = reply("3")
        assertTrue(inbox, inbox.contains("resolvePromise(\"3\", true") && inbox.contains("i-1") && inbox.contains("Bonus"))
    }
}
