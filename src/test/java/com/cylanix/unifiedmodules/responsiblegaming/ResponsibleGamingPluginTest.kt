package com.cylanix.unifiedmodules.responsiblegaming

import android.widget.Button
import android.widget.TextView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.core.libs.velbevo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page opens the responsible play settings: a VelbeVo modal with the consumer-protection page, which Close closes. */
@RunWith(RobolectricTestRunner::class)
class ResponsibleGamingPluginTest : AppStartTest() {
    @Test
    fun pageOpensResponsiblePlaySettingsInModal() {
        val webView = BridgeCall.start()
        BridgeCall.send(webView, "cylanix/fnv-container/responsible-gaming", "presentResponsiblePlaySettings",
            """{"showHeader":true,"showFooter":false}""", "31")
        var started: android.content.Intent? = null
        BridgeCall.await { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val controller = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
        val modal = controller.get()
        var modalWebView: android.webkit.WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }

        assertEquals("Responsible Play", modal.requireViewById<TextView>(R.id.page_name).text.toString())
        val url = shadowOf(modalWebView!!).lastLoadedUrl.orEmpty()
        assertTrue(url, url.contains("/consumer-protection/responsible-play"))

        // The page's promise waits for the modal to close; its Close button closes it.
        assertFalse(shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"31\""))
        val close = modal.requireViewById<Button>(R.id.trailing_action_button)
        assertEquals("Close", close.text.toString())
        close.performClick()
        BridgeCall.await { modal.isFinishing }
        assertTrue(modal.isFinishing)
        controller.pause().stop().destroy()
        BridgeCall.await { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"31\", true") }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"31\", true"))
    }
}
