package com.cylanix.container

import android.os.Looper
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/** The page's part of a job: a message through the bridge object that the app hands to the web view. */
object BridgeCall {
    /** Starts the app and gives back the web view of its first screen. */
    fun start(): WebView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!

    /**
     * Sends the page's message, lets the main thread settle (unless [settle] is false) and gives back what the app
     * evaluated in the page last.
     */
    fun send(webView: WebView, topic: String, method: String, payload: String, uuid: String, settle: Boolean = true): String {
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, topic, method, payload, uuid)
        if (settle) shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastEvaluatedJavascript.orEmpty()
    }

    /**
     * Runs the main thread task by task until the app answers the page's promise [uuid] and gives back that answer,
     * which page events evaluated after it would hide from lastEvaluatedJavascript.
     */
    fun awaitReply(webView: WebView, uuid: String, seconds: Int = 20): String {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + seconds * 1000L
        var js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        while (!js.contains("Promise(\"$uuid\"") && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        }
        return js
    }

    /** Lets the main thread run until [done] holds or [seconds] pass. */
    fun await(seconds: Int = 20, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper until [value] gives something (calls that answer on other threads). */
    fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came in time")
    }
}
