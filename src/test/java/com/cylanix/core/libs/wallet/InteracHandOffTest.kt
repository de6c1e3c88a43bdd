package com.cylanix.core.libs.wallet

import android.content.Intent
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page goes to Interac e-Transfer: the wallet's Interac plugin keeps it out of the web view and opens it outside. */
@RunWith(RobolectricTestRunner::class)
class InteracHandOffTest : AppStartTest() {
    @Suppress("DEPRECATION")
    @Test
    fun interacLinkOpensOutsideTheApp() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit

        // The wallet registered its Interac plugin on the web view's registry when it started.
        assertTrue(PluginRegistry.defaultRegistry.getPlugins().any { it.id == "cylanix/wallet/interac" })
        val link = "https://etransfer.interac.ca/pay?id=123"
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
    }
}
