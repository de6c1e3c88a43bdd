package com.cylanix.unifiedmodules.account

import android.os.Looper
import android.webkit.WebView
import com.cylanix.container.BridgeCall
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import localserver.AccountRoutes

/**
 * The page's account (cylanix/fnv-container/account) over the real account: signed out at the start, a log-in
 * through the login page in a modal (the page signs in at the session server and hands the session over), the
 * session's user, and a log-out; a sign-up on the join page, where a wrong password is refused; the page's permit
 * refresh (permits/refresh), and a panic logout that it reports.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest : SignedInPageTest() {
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
    fun pageLogsInAndLogsOut() {
        val webView = BridgeCall.start()
        val none = call(webView, "getSession", "1")
        assertTrue(none, none.contains("resolvePromise(\"1\", true") && !none.contains("sessionId"))

        val session = PageLogin.logIn(webView)
        val loggedIn = call(webView, "getSession", "3")
        assertTrue(loggedIn, loggedIn.contains(session.getString("sessionId")))
        // The user that the session server gives for the session (users/current).
        val user = call(webView, "getUser", "4")
        assertTrue(user, user.contains("resolvePromise(\"4\", true") && user.contains("ann@example.com"))

        call(webView, "clearSession", "5")
        assertFalse(call(webView, "getSession", "6").contains("sessionId"))

        // Sign-up: launchSignup opens the join page, where a new user signs up; a wrong password is refused.
        BridgeCall.send(webView, topic, "launchSignup", "{}", "7")
        val joinPage = PageLogin.modalPage("/join")
        val email = "new-${UUID.randomUUID()}@example.com"
        val (status, signedUp) = PageLogin.post("/join", email, "secret-1")
        assertEquals(201, status)
        assertEquals(401, PageLogin.post("/login", email, "secret-2").first)
        BridgeCall.send(joinPage, "account-session", "new", JSONObject().put("session", signedUp).toString(), "1")
        val joined = BridgeCall.awaitReply(webView, "7").replace("\\", "")
        assertTrue(joined, joined.contains(signedUp.getString("sessionId")))
        call(webView, "clearSession", "8")

        // The page's permit refresh renews the session; after a panic logout at the account, the next refresh says so,
        // and the app drops the session for a new one.
        val again = PageLogin.logIn(webView)
        val sessionId = again.getString("sessionId")
        BridgeCall.send(webView, "permits", "refresh", "{\"fullRefresh\":true}", "r1")
        val refreshed = BridgeCall.awaitReply(webView, "r1").replace("\\", "")
        assertTrue(refreshed, refreshed.contains("\"sessionId\":\"$sessionId\"") && !refreshed.contains(again.getString("authToken")))
        assertTrue(call(webView, "getSession", "r2").contains(sessionId))

        AccountRoutes.panicLogouts.add(sessionId)
        BridgeCall.send(webView, "permits", "refresh", "{\"fullRefresh\":true}", "r3")
        val panic = BridgeCall.awaitReply(webView, "r3").replace("\\", "")
        assertTrue(panic, panic.contains("\"sessionId\":\"$sessionId\""))
        var asked = 3
        BridgeCall.await { !call(webView, "getSession", "r${++asked}").contains("sessionId") }
        assertFalse(call(webView, "getSession", "r0").contains("sessionId"))
    }
}
