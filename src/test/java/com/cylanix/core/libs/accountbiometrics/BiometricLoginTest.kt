package com.cylanix.core.libs.accountbiometrics

import android.hardware.biometrics.BiometricManager
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode
import com.cylanix.core.libs.accountfitforplay.clickable
import com.cylanix.core.libs.accountfitforplay.root
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.cylanix.libs.coremodules.regions.ui.RegionSelectedAction
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity
import com.cylanix.libs.coremodules.regions.ui.action
import com.cylanix.unifiedmodules.account.PageLogin
import com.cylanix.unifiedmodules.account.SignedInPageTest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The page's biometric log-in (getSessionAsync with BiometricsOnly): refused in NJ, the start's region, where the
 * biometrics block list holds; in the region that the user picks on the selector and the page sets, the prompt reads
 * the stored credentials, fit-for-play asks, and its yes logs the user in at the session server (its onboarding
 * page, which the user finishes, between).
 */
@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest : SignedInPageTest() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun getSession(webView: WebView, uuid: String) =
        BridgeCall.send(webView, "cylanix/account/plugin", "getSessionAsync", """{"sessionHint":"BiometricsOnly"}""", uuid, settle = false)

    @Test
    fun pickedRegionLogsInWithBiometricsAfterFitForPlay() {
        val webView = BridgeCall.start()
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
        // The user signed up on the join page and turned the biometric log-in on: the credentials stored behind the prompt.
        PageLogin.post("/join", "bio@example.com", "secret-1")
        val credentials = JSONObject().put("email", "bio@example.com").put("password", "secret-1").toString()
        BridgeCall.send(webView, "account-biometrics", "set-credentials", JSONObject().put("namespace", "FD.dev").put("data", credentials).toString(), "c1", settle = false)
        StartApp.nextStarted(BiometricsPromptActivity::class.java.name)
        authenticate(Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) })
        assertTrue(BridgeCall.awaitReply(webView, "c1").contains("\"c1\", true, \"success\""))

        // In NJ, the start's region, biometrics are refused: no prompt, no session.
        getSession(webView, "s1")
        assertTrue(BridgeCall.awaitReply(webView, "s1").contains("\"s1\", true, \"null\""))
        assertNull(generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == BiometricsPromptActivity::class.java.name })

        // The user picks Pennsylvania on the region selector, and the page sets it as the app's region.
        BridgeCall.send(
            webView, "cylanix/core-regions/plugin", "presentRegionSelector",
            """{"liveRegions":[{"region":"NJ","regionName":"New Jersey","countryCode":"US","isAppUpdateRequired":false,"productData":{}},{"region":"PA","regionName":"Pennsylvania","countryCode":"US","isAppUpdateRequired":false,"productData":{}}],"countryCode":"US","externalUrl":null}""",
            "r1", settle = false,
        )
        val selector = Robolectric.buildActivity(RegionSelectorActivity::class.java, StartApp.nextStarted(RegionSelectorActivity::class.java.name)).setup().get()
        val regions = selector.getRegionViewModel().regions.value.regions
        selector.getRegionViewModel().action(RegionSelectedAction(regions.first { (it as RegionData).region == "PA" } as RegionData))
        val picked = BridgeCall.awaitReply(webView, "r1").replace("\\", "")
        val region = Regex("\"selectedRegion\":\"(\\w+)\"").find(picked)!!.groupValues[1]
        BridgeCall.send(webView, "cylanix/fnv-container/environment", "setRegion", region, "r2", settle = false)
        assertTrue(BridgeCall.awaitReply(webView, "r2").contains("\"r2\", true"))
        var config = 0
        BridgeCall.await {
            BridgeCall.send(webView, "corePlugins:cylanix/core-webview/config", "resolve", "", "k${++config}").replace("\\", "").contains("\"region\":\"PA\"")
        }

        // The biometric log-in: the prompt gives the stored credentials, fit-for-play asks, its yes logs in.
        getSession(webView, "s2")
        val prompted = StartApp.nextStarted(BiometricsPromptActivity::class.java.name)
        @Suppress("DEPRECATION")
        val iv = Base64.decode((prompted.getSerializableExtra("INPUT_KEY") as BiometricsPromptMode.GetCredentials).iv, Base64.DEFAULT)
        authenticate(Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv)) })
        val fitForPlay = Robolectric.buildActivity(FitForPlayActivity::class.java, StartApp.nextStarted(FitForPlayActivity::class.java.name)).setup()
        var yes: SemanticsNode? = null
        BridgeCall.await { yes = root(fitForPlay.get().window.decorView)?.let { clickable(it.semanticsOwner.rootSemanticsNode, "Yes, continue") }; yes != null }
        yes!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The session server's answer tells of no finished onboarding: its page opens, and its flow-complete closes it
        // and keeps the session.
        val onboarding = PageLogin.modal("/user-onboarding")
        BridgeCall.send(StartApp.findWebView(onboarding.get().window.decorView)!!, "flow-complete", "complete", "{}", "o1", settle = false)
        BridgeCall.await { onboarding.get().isFinishing }
        onboarding.pause().stop().destroy()
        val session = BridgeCall.awaitReply(webView, "s2", 60).replace("\\", "")
        assertTrue(session, session.contains("\"s2\", true") && session.contains("sessionId"))
    }
}
