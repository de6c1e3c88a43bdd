package app.dispatch

import android.content.Intent
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page opens URLs outside the app: through the core external browser plugin and the unified launcher module. */
@RunWith(RobolectricTestRunner::class)
class ExternalUrlTest : AppStartTest() {
    @Test
    fun pageUrlsOpenInAndroidsViewIntent() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        val onMessage = bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit

        onMessage.invoke(bridge, "open-external", "post", """{"url":"https://example.com/help"}""", "1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("resolvePromise(\"1\", true"))
        val browser = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/help", browser.dataString)

        onMessage.invoke(bridge, "cylanix/fnv-container/external-url-launcher", "launchExternalUrl", """{"url":"https://example.com/terms"}""", "2")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("resolvePromise(\"2\", true"))
        assertEquals("https://example.com/terms", app.nextStartedActivity.dataString)
    }
}
