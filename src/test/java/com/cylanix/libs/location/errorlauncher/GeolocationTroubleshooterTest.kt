package com.cylanix.libs.location.errorlauncher

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page opens the geolocation troubleshooter after a check has failed (no session), so
 * GeolocationTroubleshooterActivity opens; on the next failure (no location permission) it shows the
 * location step, whose button opens Android's location settings; dismissing it resolves the page's call.
 */
@RunWith(RobolectricTestRunner::class)
class GeolocationTroubleshooterTest : AppStartTest() {
    @Test
    fun failedCheckOpensTroubleshooterWhoseStepOpensLocationSettings() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val webView = BridgeCall.start()
        val enforcer = "cylanix/fnv-container/location-enforcer"
        val launcher = "cylanix/fnv-container/location-error-launcher"
        // A retry limit below 1 is refused before anything opens.
        val refused = BridgeCall.send(webView, launcher, "launchGeolocationTroubleshooter", """{"retryLimit":0}""", "0")
        assertTrue(refused, refused.contains("resolvePromise(\"0\", false") && refused.contains("retry limit must be greater than 0"))
        // So is a call without a payload.
        val empty = BridgeCall.send(webView, launcher, "launchGeolocationTroubleshooter", "", "5")
        assertTrue(empty, empty.contains("resolvePromise(\"5\", false"))
        // A check with no session fails at once; the troubleshooter opened after it reads that failure, the latest event.
        BridgeCall.send(webView, enforcer, "startGeolocation", """{"reason":"page"}""", "2")
        BridgeCall.send(webView, launcher, "launchGeolocationTroubleshooter", """{"retryLimit":2}""", "1")
        val troubleshooter = "com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterActivity"
        var opened: Intent? = null
        BridgeCall.await(30) {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == troubleshooter }?.let { opened = it }
            opened != null
        }
        assertEquals(2, opened!!.getIntExtra("retry_limit", 0))

        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(troubleshooter) as Class<Activity>, opened).setup().get()
        BridgeCall.send(webView, enforcer, "setSession", """{"userId":"u1","userAuthToken":"t1","sessionId":"s1"}""", "3")
        BridgeCall.send(webView, enforcer, "startGeolocation", """{"reason":"page"}""", "4")
        val root = screen.window.decorView
        BridgeCall.await(30) { texts(root).contains("Go to Settings") }
        assertTrue(texts(root).toString(), texts(root).contains("Turn on location for this app in your settings"))

        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Go to Settings" in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity?.action)

        // Dismissing ends the troubleshooter: the page's call resolves with the user's cancel.
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Dismiss" in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
        BridgeCall.await(10) { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"1\"") }
        val reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("resolvePromise(\"1\", true") && reply.contains("USER_CANCELLED"))
        assertTrue(screen.isFinishing)
    }

    private fun texts(view: View) = nodes(view).flatMap { texts(it) }

    private fun texts(node: SemanticsNode) = flatten(node).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> flatten(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
