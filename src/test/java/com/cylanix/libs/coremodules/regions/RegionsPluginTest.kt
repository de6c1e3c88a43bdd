package com.cylanix.libs.coremodules.regions

import android.os.Looper
import android.webkit.WebView
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.cylanix.libs.coremodules.regions.ui.RegionSelectedAction
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity
import com.cylanix.libs.coremodules.regions.ui.action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page reads the user's region from the regions service and lets the user choose one on the native selector. */
@RunWith(RobolectricTestRunner::class)
class RegionsPluginTest : AppStartTest() {
    /** Sends the page's message and waits for the reply that the app evaluates back in the page. */
    private fun call(webView: WebView, method: String, payload: String, uuid: String, act: () -> Unit = {}): String {
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "cylanix/core-regions/plugin", method, payload, uuid)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            act()
            val reply = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
            if (reply.contains("\"$uuid\"")) return reply
            Thread.sleep(20)
        }
        error("no reply to $method")
    }

    @Test
    fun pageReadsRegionAndChoosesOneOnSelector() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!

        val region = call(webView, "getRegion", """{"latitude":40.2,"longitude":-74.5,"countryCode":"US","clientVersion":"2.0"}""", "r1")
        assertTrue(region, region.contains("resolvePromise(\"r1\", true") && region.contains("New Jersey"))
        assertTrue(region, region.contains("isCountryCodeRestricted\\\":false") || region.contains("isCountryCodeRestricted\":false"))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var selector: RegionSelectorActivity? = null
        val chosen = call(
            webView, "presentRegionSelector",
            """{"liveRegions":[{"region":"NJ","regionName":"New Jersey","countryCode":"US","isAppUpdateRequired":false,"productData":{}}],"countryCode":"US","externalUrl":null}""",
            "r2",
        ) {
            // The selector opens; the user taps New Jersey.
            if (selector == null) app.nextStartedActivity?.let { intent ->
                assertEquals("US", intent.getStringExtra("country_code"))
                assertEquals("SPORTSBOOK", intent.getStringExtra("product_code"))
                selector = Robolectric.buildActivity(RegionSelectorActivity::class.java, intent).setup().get()
                val listed = selector!!.getRegionViewModel().regions.value.regions.single()
                selector!!.getRegionViewModel().action(RegionSelectedAction(listed as RegionData))
            }
        }
        assertTrue(chosen, chosen.contains("resolvePromise(\"r2\", true") && chosen.contains("selectedRegion") && chosen.contains("NJ"))
        assertTrue(selector!!.isFinishing)
    }
}
