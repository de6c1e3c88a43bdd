package com.cylanix.unifiedmodules.account

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import account.model.HintNone
import account.model.IAccount
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import coreioc.CoreIoC
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The page's log-in: launchLogin opens the login page in a modal, which signs in at the session server and hands the session over. */
object PageLogin {
    /** The web page's POST of [email] and [password] to the session server's [path]: the status and the answer. */
    fun post(path: String, email: String, password: String): Pair<Int, JSONObject> {
        val connection = URL("http://localhost:8080$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JSONObject().put("email", email).put("password", password).toString().toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to JSONObject(stream.bufferedReader().readText())
    }

    /** The modal that the app starts next, checked to load the session server's [path]: its web view. */
    fun modalPage(path: String): WebView = StartApp.findWebView(modal(path).get().window.decorView)!!

    /** The modal that the app starts next, checked to load the session server's [path]. */
    internal fun modal(path: String): ActivityController<ModalActivity> {
        val controller = Robolectric.buildActivity(ModalActivity::class.java, StartApp.nextStarted(ModalActivity::class.java.name)).setup()
        val modal = controller.get()
        var modalWebView: WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        assertEquals(path, Uri.parse(shadowOf(modalWebView).lastLoadedUrl).path)
        return controller
    }

    /**
     * Logs [email] in from the page of [webView], waits until the account holds the session, and gives back the session
     * server's answer; the activities started before and by the log-in are taken off the started list.
     */
    fun logIn(webView: WebView, email: String = "ann@example.com"): JSONObject {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        BridgeCall.send(webView, "cylanix/fnv-container/account", "launchLogin", "{}", "login")
        val modalWebView = modalPage("/login")
        // The user signed up earlier (once: a taken email gets 409), then logs in with that password.
        post("/join", email, "x")
        val session = post("/login", email, "x").second
        BridgeCall.send(modalWebView, "account-session", "new", JSONObject().put("session", session).toString(), "1")
        // The account holds the session once the log-in has gone through (a pending log-in answers this ask too).
        val held = CoreIoC.instance().resolve(IAccount::class.java)!!.getSessionAsync(HintNone, null)
        BridgeCall.await(60) { held.isCompleted }
        assertEquals(session.getString("sessionId"), held.getCompleted()?.sessionId)
        while (app.nextStartedActivity != null) Unit
        return session
    }
}
