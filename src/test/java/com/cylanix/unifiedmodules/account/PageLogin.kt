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

/** The page's log-in: launchLogin opens the login page in a modal, which signs in at the session server and hands the session over. */
object PageLogin {
    /**
     * Logs [email] in from the page of [webView], waits until the account holds the session, and gives back the session
     * server's answer; the activities started before and by the log-in are taken off the started list.
     */
    fun logIn(webView: WebView, email: String = "ann@example.com"): JSONObject {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        BridgeCall.send(webView, "cylanix/fnv-container/account", "launchLogin", "{}", "login")
        var started: Intent? = null
        BridgeCall.await { started = app.nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup().get()
        var modalWebView: WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        assertEquals("/login", Uri.parse(shadowOf(modalWebView).lastLoadedUrl).path)

        val login = URL("http://localhost:8080/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write(JSONObject().put("email", email).put("password", "x").toString().toByteArray()) }
        val session = JSONObject(login.inputStream.bufferedReader().readText())
        BridgeCall.send(modalWebView!!, "account-session", "new", JSONObject().put("session", session).toString(), "1")
        // The account holds the session once the log-in has gone through (a pending log-in answers this ask too).
        val held = CoreIoC.instance().resolve(IAccount::class.java)!!.getSessionAsync(HintNone, null)
        BridgeCall.await(60) { held.isCompleted }
        assertEquals(session.getString("sessionId"), held.getCompleted()?.sessionId)
        while (app.nextStartedActivity != null) Unit
        return session
    }
}
