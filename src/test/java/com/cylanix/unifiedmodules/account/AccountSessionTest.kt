package com.cylanix.unifiedmodules.account

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page's account (cylanix/fnv-container/account) over the real account: signed out at the start, a log-in
 * through the login page in a modal (the page signs in at the session server and hands the session over), and a
 * log-out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest : AppStartTest() {
    private val topic = "cylanix/fnv-container/account"

    /** Sends the page's message and runs the main thread task by task until the app answers [uuid]. */
    private fun call(webView: WebView, method: String, uuid: String): String {
        BridgeCall.send(webView, topic, method, "{}", uuid)
        val looper = shadowOf(Looper.getMainLooper())
        var js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        val deadline = System.currentTimeMillis() + 20_000
        while (!js.contains("Promise(\"$uuid\"") && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        }
        return js.replace("\\", "")
    }

    @Before
    fun deviceKeyStore() = DeviceKeyStore.install()

    @After
    fun noDeviceKeyStore() = DeviceKeyStore.remove()

    @Test
    fun pageLogsInAndLogsOut() {
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        val none = call(webView, "getSession", "1")
        assertTrue(none, none.contains("resolvePromise(\"1\", true") && !none.contains("sessionId"))

        BridgeCall.send(webView, topic, "launchLogin", "{}", "2")
        var started: Intent? = null
        BridgeCall.await { started = app.nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup().get()
        var modalWebView: WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        assertEquals("/login", Uri.parse(shadowOf(modalWebView).lastLoadedUrl).path)

        // The login page signs in at the session server and gives the app its session.
        val login = URL("http://localhost:8080/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"email":"ann@example.com","password":"x"}""".toByteArray()) }
        val session = JSONObject(login.inputStream.bufferedReader().readText())
        BridgeCall.send(modalWebView!!, "account-session", "new", JSONObject().put("session", session).toString(), "1")
        val loggedIn = call(webView, "getSession", "3")
        assertTrue(loggedIn, loggedIn.contains(session.getString("sessionId")))

        call(webView, "clearSession", "5")
        assertFalse(call(webView, "getSession", "6").contains("sessionId"))
    }
}
