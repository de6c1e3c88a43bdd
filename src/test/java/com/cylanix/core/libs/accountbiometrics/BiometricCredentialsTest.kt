package com.cylanix.core.libs.accountbiometrics

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.util.Base64
import android.webkit.WebView
import androidx.biometric.BiometricPrompt
import app.biometrics.di.Services
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import org.junit.Assert.assertEquals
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
 * The page's biometric log-in (account-biometrics topic) over the biometrics holders: the credentials are stored
 * encrypted behind the prompt and read back with the stored IV, availability tells whether any are stored, delete
 * removes them, and a prompt that can't make its keystore cipher answers failure.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricCredentialsTest : AppStartTest() {
    private val prompt = BiometricsPromptActivity::class.java.name

    /** Sends the page's message and waits for the reply to [uuid]. */
    private fun call(webView: WebView, method: String, payload: String, uuid: String, prompted: ((Intent, BiometricsPromptMode) -> Unit)? = null): String {
        BridgeCall.send(webView, "account-biometrics", method, payload, uuid)
        prompted?.let { answer ->
            val intent = StartApp.nextStarted(prompt)
            @Suppress("DEPRECATION")
            answer(intent, intent.getSerializableExtra("INPUT_KEY") as BiometricsPromptMode)
        }
        var reply = ""
        BridgeCall.await { reply = shadowOf(webView).lastEvaluatedJavascript.orEmpty(); reply.contains("\"$uuid\"") }
        return reply
    }

    @Test
    fun credentialsAreStoredBehindThePromptAndReadBack() {
        val webView = BridgeCall.start()
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
        val namespace = """{"namespace":"FD.dev","data":"token-1"}"""

        assertTrue(call(webView, "get-availability", """{"namespace":"FD.dev"}""", "1").contains("NO_DATA"))
        assertTrue(call(webView, "set-credentials", "{}", "2").contains("\"2\", false, \"Payload does not include namespace"))

        // Without a keystore key the prompt screen can't make its cipher: it finishes and the page gets failure
        val failed = call(webView, "set-credentials", namespace, "3") { intent, mode ->
            assertEquals(BiometricsPromptMode.SetCredentials, mode)
            val activity = Robolectric.buildActivity(BiometricsPromptActivity::class.java, intent).setup().get()
            BridgeCall.await { activity.isFinishing }
        }
        assertTrue(failed, failed.contains("\"3\", true, \"failure\""))

        val stored = call(webView, "set-credentials", namespace, "4") { _, _ ->
            authenticate(Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) })
        }
        assertTrue(stored, stored.contains("\"4\", true, \"success\""))
        assertTrue(call(webView, "get-availability", """{"namespace":"FD.dev"}""", "5").contains("\\\"DATA"))

        val read = call(webView, "get-credentials", """{"namespace":"FD.dev"}""", "6") { _, mode ->
            val iv = Base64.decode((mode as BiometricsPromptMode.GetCredentials).iv, Base64.DEFAULT)
            authenticate(Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv)) })
        }
        assertTrue(read, read.contains("\"6\", true, \"token-1\""))

        assertTrue(call(webView, "delete-credentials", """{"namespace":"FD.dev"}""", "7").contains("\"7\", true, \"success\""))
        assertTrue(call(webView, "get-availability", """{"namespace":"FD.dev"}""", "8").contains("NO_DATA"))
    }
}

/** The system prompt's success with [cipher], once the storage waits for it. */
internal fun authenticate(cipher: Cipher) {
    Thread.sleep(300)
    val result = BiometricPrompt.AuthenticationResult::class.java
        .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .newInstance(BiometricPrompt.CryptoObject(cipher), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
    (Services.sessionHolder.value as BiometricPromptResultListener).onAuthenticationSucceeded(result)
}
