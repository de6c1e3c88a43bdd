package com.telrofen.welcome_sdk

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.accountverification.incode.IncodeConfigStore
import com.cylanix.core.libs.accountverification.incode.IncodeFlowDependencies
import com.cylanix.core.libs.accountverification.incode.IncodeOnboardingNotifier
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.cylanix.unifiedmodules.account.DeviceKeyStore
import com.telrofen.welcome_sdk.data.local.IncodePreferencesManager
import com.telrofen.welcome_sdk.results.ResultCode
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localserver.IdentityRoutes
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A workflow started from the verification page opens the screen of the module that the server's node names; the
 * screen's answer takes the workflow on to its end, which the page is told.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowModuleScreenTest : AppStartTest() {
    /** Starts a verification for [token] as the page does and gives the module screen that the workflow opens. */
    private fun openModuleScreen(launcher: Activity, token: String): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        IncodeFlowDependencies(CoroutineScope(Dispatchers.Main), CoreIoCFactory.get(), IncodeConfigStore.callback)
            .launchIncodeFlowUseCase(launcher, token, "http://localhost:${LocalServer.start()}/", true, "sportsbook")
        Robolectric.buildActivity(IncodeWrapperActivity::class.java, BridgeCall.waitFor { app.nextStartedActivity }).setup()
        val intent = BridgeCall.waitFor { app.nextStartedActivity }
        assertEquals("com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity", intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun theWorkflowsNodeOpensItsModuleScreen() {
        val launcher = StartApp.startLauncher().activity
        IdentityRoutes.workflow = listOf("ACCEPT_VIDEO_SELFIE")
        val results = mutableListOf<String>()
        val unregister = IncodeOnboardingNotifier.registerListener { results += it.token }
        try {
            val screen = openModuleScreen(launcher, "external-token-3")
            assertEquals("Video selfie", screen.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            assertTrue(screen.findViewById<TextView>(R.id.tvContent)!!.text.contains("Tap Accept"))
            val accept = screen.findViewById<TextView>(R.id.btnAccept)!!
            assertEquals("Accept", accept.text.toString())
            // The button takes the theme's button style under its own: its label is centred.
            assertEquals(Gravity.CENTER, accept.gravity)

            val answers = IncodeWelcome.getInstance().acceptVideoSelfieBus.map { it.resultCode }.test()
            accept.performClick()
            answers.assertValue(ResultCode.SUCCESS)
            assertTrue(screen.isFinishing)
            // The node is processed and none is left: the page hears that the workflow is done.
            assertEquals(JSONObject().toString(), JSONObject(BridgeCall.waitFor { results.firstOrNull() }).getJSONObject("result").toString())
            assertTrue(LocalServer.received.any { it.path == "/omni/workflow/process/node" })

            // Back on the screen ends the workflow as the user's exit.
            results.clear()
            val left = openModuleScreen(launcher, "external-token-4")
            (left as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            assertEquals("User Exit", JSONObject(BridgeCall.waitFor { results.firstOrNull() }).getJSONObject("failure").getString("message"))
            assertTrue(left.isFinishing)

            // A value the SDK stored before an upgrade reads at once from its encrypted preferences.
            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences("com.telrofen.welcome_sdk.PREFERENCE_FILE", Context.MODE_PRIVATE).edit().putString("token", "t-1").commit()
            DeviceKeyStore.install()
            assertEquals("t-1", IncodePreferencesManager.getEncryptedPreferences(app).getString("token", null))
        } finally {
            DeviceKeyStore.remove()
            unregister()
            IdentityRoutes.workflow = listOf("ID", "SELFIE", "FACE_MATCH")
        }
    }
}
