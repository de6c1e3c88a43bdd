package com.cylanix.core.libs.account

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.AlertActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The page asks for the app's OS settings (account/app-settings, showAlertForAppSettings): an alert with the page's
 * texts (all four must be given), whose settings button opens the app's details in Android's settings.
 */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest : AppStartTest() {
    @Test
    fun alertSendsUserToAppSettings() {
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        // Without all four texts nothing is shown.
        BridgeCall.send(webView, "account/app-settings", "showAlertForAppSettings", """{"title":"Location"}""", "0")
        assertNull(app.nextStartedActivity)
        val payload = """{"title":"Location","message":"Allow location in settings","settingsCtaText":"Settings","declineCtaText":"Not now"}"""
        BridgeCall.send(webView, "account/app-settings", "showAlertForAppSettings", payload, "1")
        val alert = Robolectric.buildActivity(AlertActivity::class.java, StartApp.nextStarted(AlertActivity::class.java.name)).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Not now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = app.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + alert.packageName, settings.dataString)
    }
}
