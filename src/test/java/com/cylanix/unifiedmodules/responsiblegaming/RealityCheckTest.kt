package com.cylanix.unifiedmodules.responsiblegaming

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.cylanix.container.BridgeCall
import com.cylanix.core.libs.velbevo.AlertActivity
import com.cylanix.unifiedmodules.account.PageLogin
import com.cylanix.unifiedmodules.account.SignedInPageTest
import java.util.UUID
import localserver.RegionsRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The reality check: after the page logs in, the timer runs to the end of the user's interval (one minute at
 * the server), reads the user's reality check and shows the alert with the time on site and the amount wagered; when the
 * app comes back to the foreground, the user's time on site is reported at the config service's interval.
 */
@RunWith(RobolectricTestRunner::class)
class RealityCheckTest : SignedInPageTest() {
    @Test
    fun alertShowsOnceTheIntervalHasPassedAfterLogin() {
        val userId = UUID.nameUUIDFromBytes("rita@example.com".toByteArray()).toString()
        RegionsRoutes.realityCheckMinutes[userId] = 1
        RegionsRoutes.amountsWagered[userId] = 1234.5
        RegionsRoutes.timeOnSiteSeconds = 300
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        PageLogin.logIn(webView, "rita@example.com")

        var alert: Intent? = null
        BridgeCall.await(100) {
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == AlertActivity::class.java.name }
                ?.let { alert = it }
            alert != null
        }
        assertEquals(AlertActivity::class.java.name, alert!!.component!!.className)
        Robolectric.buildActivity(AlertActivity::class.java, alert).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Edit alerts", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        val message = dialog.requireViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("1,234.50") && message.contains("1 minute"))

        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        BridgeCall.await(30) { RegionsRoutes.timeOnSite[userId] != null }
        assertEquals(300.0, RegionsRoutes.timeOnSite[userId])
    }
}
