package com.cylanix.core.libs.accountverification

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.core.libs.velbevo.R
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.accountverification.incode.IncodeConfigStore
import com.cylanix.core.libs.accountverification.incode.IncodeFlowDependencies
import com.cylanix.core.libs.accountverification.incode.IncodeOnboardingNotifier
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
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
 * The identity check as the verification page starts it (token and API URL): the launch use case opens the
 * wrapper screen, which builds the SDK and runs its workflow against the local identity stand-in; the result goes
 * back to whoever listens for it (the page's promise). The page's verifyUser answers false when its modal is closed.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityVerificationTest : AppStartTest() {
    /** Asks for a verification and gives what the page is told, with the wrapper screen. */
    private fun verify(launcher: Activity, token: String): Pair<JSONObject, IncodeWrapperActivity> {
        val results = mutableListOf<String>()
        val unregister = IncodeOnboardingNotifier.registerListener { results += it.token }
        IncodeFlowDependencies(CoroutineScope(Dispatchers.Main), CoreIoCFactory.get(), IncodeConfigStore.callback)
            .launchIncodeFlowUseCase(launcher, token, "http://localhost:${LocalServer.start()}/", true, "sportsbook")
        // The use case reads the flow config (the config server, else the asset) before it starts the screen.
        val intent = BridgeCall.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val wrapper = Robolectric.buildActivity(IncodeWrapperActivity::class.java, intent).setup().get()
        BridgeCall.waitFor { results.firstOrNull() }
        unregister()
        return JSONObject(results.single()) to wrapper
    }

    @Test
    fun verificationRunsTheWorkflowOnTheServerAndReportsItsEndToThePage() {
        val launcher = StartApp.startLauncher().activity

        IdentityRoutes.workflow = emptyList()
        val (done, doneScreen) = verify(launcher, "external-token-1")
        val start = LocalServer.received.last { it.path == "/omni/start" }
        assertEquals("external-token-1", start.json().getString("externalToken"))
        assertEquals(JSONObject().toString(), done.getJSONObject("result").toString())
        assertTrue(doneScreen.isFinishing)

        // A node whose module has no screen in the build ends the flow as an error.
        IdentityRoutes.workflow = listOf("ID")
        val (failed, failedScreen) = verify(launcher, "external-token-2")
        val failure = failed.getJSONObject("failure")
        assertEquals("unknownError", failure.getString("type"))
        assertTrue(failure.getString("message").contains("ID"))
        assertTrue(failedScreen.isFinishing)

        // The page's verifyUser opens the verification page in a modal; closing it answers false.
        val webView = StartApp.findWebView(launcher.window.decorView)!!
        BridgeCall.send(webView, "cylanix/fnv-container/account", "verifyUser", "{}", "5")
        val controller = Robolectric.buildActivity(ModalActivity::class.java, StartApp.nextStarted(ModalActivity::class.java.name)).setup()
        val modal = controller.get()
        var modalWebView: WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        assertEquals("/verification", Uri.parse(shadowOf(modalWebView).lastLoadedUrl).path)
        modal.findViewById<View>(R.id.trailing_action_icon)!!.performClick()
        BridgeCall.await { modal.isFinishing }
        controller.pause().stop().destroy()
        val reply = BridgeCall.awaitReply(webView, "5").replace("\\", "")
        assertTrue(reply, reply.contains("resolvePromise(\"5\", true") && reply.contains("\"userVerified\":false"))
    }
}
