package com.cylanix.core.libs.velbevo

import android.os.Looper
import android.widget.TextView
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page opens a native modal: VelbeVo starts ModalActivity, whose page shows the title and loads the URL. */
@RunWith(RobolectricTestRunner::class)
class OpenModallyTest : AppStartTest() {
    @Test
    fun pageOpensModalWithTitleAndUrl() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "open-modally", "post", """{"url":"http://localhost:8080/terms","title":"Terms"}""", "5")
        shadowOf(Looper.getMainLooper()).idle()
        val reply = shadowOf(webView).lastEvaluatedJavascript

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ModalActivity::class.java.name, started.component!!.className)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Terms", modal.requireViewById<TextView>(R.id.page_name).text.toString())
        val modalWebView = StartApp.findWebView(modal.window.decorView)!!
        assertEquals("http://localhost:8080/terms", shadowOf(modalWebView).lastLoadedUrl)
        assertTrue(reply.contains("resolvePromise(\"5\", true"))
        assertTrue(modal.requireViewById<android.view.View>(R.id.trailing_action_icon).visibility == android.view.View.VISIBLE)
    }
}
