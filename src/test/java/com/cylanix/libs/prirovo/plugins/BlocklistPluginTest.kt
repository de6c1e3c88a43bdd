package com.cylanix.libs.prirovo.plugins

import android.content.Intent
import android.os.Looper
import com.cylanix.container.AppStartTest
import org.robolectric.RuntimeEnvironment
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The page follows a blocklisted link: the account hub's blocklist keeps it out of the web view, and hands a mail link
 * to the mail app and a listed page to a native modal.
 */
@RunWith(RobolectricTestRunner::class)
class BlocklistPluginTest : AppStartTest() {
    @Suppress("DEPRECATION")
    @Test
    fun mailLinkOpensTheMailAppAndListedPageANativeModal() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val client = shadowOf(webView).webViewClient
        val application = shadowOf(RuntimeEnvironment.getApplication())

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@example.com"))
        shadowOf(Looper.getMainLooper()).idle()
        val mail = application.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://sportsbook.example/vipprogram/terms"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ModalActivity::class.java.name, application.nextStartedActivity.component?.className)
    }
}
