package com.cylanix.unifiedmodules.account

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page's account (cylanix/fnv-container/account) over the real account: signed out at the start, so getSession
 * answers no session, and launchLogin opens the login page of the session server in a modal.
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

    @Test
    fun signedOutPageLaunchesTheLoginPage() {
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
        assertFalse(modal.isFinishing)
    }
}
