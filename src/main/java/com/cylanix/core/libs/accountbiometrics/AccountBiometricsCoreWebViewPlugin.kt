/*
 * Serves the "account-biometrics" topic (version 1) to web pages through the web view bridge,
 * storing, reading and deleting per-account credentials behind a biometric prompt. Replies flow
 * through pendingPromises: for each bridge method, a deferred must be registered under that
 * method's key before the matching suspend method runs. Each suspend method then completes or
 * cancels the deferred under its own key. Incoming messages reach these methods through the
 * OnMessageHandler built with this plugin, which getResponseMapper returns. Most plugin hooks
 * return null or empty, so the plugin adds no callbacks, interceptors, filters, cookies or
 * dependencies.
 */
package com.cylanix.core.libs.accountbiometrics

import auth.AuthSuccess
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricCapabilityMethods
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage
import com.cylanix.core.libs.accountbiometrics.usecase.CheckBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.DeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.GetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.ReadCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.SaveCredentialsUseCase
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import app.network.NetworkHolder
import jsonutils.optional
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import messaging.MessageHandler

internal class AccountBiometricsCoreWebViewPlugin(
    internal val getBiometricsAvailabilityUseCase: CheckBiometricsAvailabilityUseCase,
    private val setCredentialsUseCase: SaveCredentialsUseCase,
    private val promoteAndSetCredentialsUseCase: GetCredentialsUseCase,
    private val getCredentialsUseCase: ReadCredentialsUseCase,
    private val deleteCredentialsUseCase: DeleteCredentialsUseCase,
    private val device: NetworkHolder,
    val coroutineScope: CoroutineScope,
) : WebViewPlugin {

    /**
     * Because the map is keyed by method, at most one waiting deferred exists per method at a
     * time, and a new entry replaces the old one. If no entry is present when a method finishes,
     * the `?.` calls do nothing and the result is dropped.
     */
    internal val pendingPromises: ConcurrentHashMap<BiometricCapabilityMethods, CompletableDeferred<String>> = ConcurrentHashMap()

    override val id: String
        get() = "cylanix/account-biometrics/biometrics"

    override val name: String?
        get() = null

    override val callbacks: List<WebViewCallback>?
        get() = null

    override fun getInterceptor(): ((CoreWebViewApi, String) -> Unit)? =
        null

    override val tags: Set<String>?
        get() = null

    override val scriptFunction: ((CoreWebViewApi, String) -> Unit)?
        get() = null

    override fun getRequestFilters(): List<String>? =
        null

    override val cookies: Map<String, String>?
        get() = null

    override val dependencies: List<Any>
        get() = emptyList()

    /**
     * The method set is built from every BiometricCapabilityMethods value, so adding an enum
     * constant advertises one more bridge method under the same topic and version.
     */
    override val bridgeHandlers: Set<Capability> = setOf(
        Capability(
            version = 1,
            topic = "account-biometrics",
            methods = BiometricCapabilityMethods.values().map {
                it.methodName()
            }.toSet()
        )
    )

    /**
     * Built once with a reference to this plugin, so every getResponseMapper call returns the same
     * handler.
     */
    private val messageHandler: MessageHandler = OnMessageHandler(this)

    override fun getResponseMapper(): MessageHandler = messageHandler

    internal suspend fun promoteAndSetCredentials(accountId: String, json: JSONObject) {
        val payload = json.optional { it.getString("data") } as String?
        if (payload == null) {
            pendingPromises[BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS]?.cancelPromise(
                "Payload does not include data"
            )
            return
        }

        // Alert data is optional as a whole, and each text field is read separately, so any of
        // title, message or button texts can be null while others are set.
        val withAlert = json.optional { it.getJSONObject("alertData") } as JSONObject?

        val alertData = BiometricAlertData(
            true,
            withAlert?.optional { it.getString("title") } as String?,
            withAlert?.optional { it.getString("message") } as String?,
            withAlert?.optional { it.getString("okButtonText") } as String?,
            withAlert?.optional { it.getString("cancelButtonText") } as String?
        )

        val secureStorage = promoteAndSetCredentialsUseCase.secureStorage as SecureStorage
        // The prompt is started before storeCredentials runs, so storage happens only after the
        // prompt in PromoteAndSetCredentials mode, which carries the alert texts.
        secureStorage.startBiometricsActivity(secureStorage.context, BiometricsPromptMode.PromoteAndSetCredentials(alertData))
        val data = secureStorage.storeCredentials(payload, accountId)

        // The reply is the string from value() on the storage result, not the stored payload
        // itself.
        pendingPromises[BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS]?.complete(data.value())
    }

    internal suspend fun setCredentials(accountId: String, json: JSONObject) {
        val payload = json.optional { it.getString("data") } as String?
        if (payload == null) {
            pendingPromises[BiometricCapabilityMethods.SET_CREDENTIALS]?.cancelPromise(
                "Payload does not include data"
            )
            return
        }

        val secureStorage = setCredentialsUseCase.secureStorage as SecureStorage
        // Same flow as promoteAndSetCredentials but in SetCredentials mode, with no alert data.
        secureStorage.startBiometricsActivity(secureStorage.context, BiometricsPromptMode.SetCredentials)
        val result = secureStorage.storeCredentials(
            payload,
            accountId
        )

        pendingPromises[BiometricCapabilityMethods.SET_CREDENTIALS]?.complete(result.value())
    }


    internal suspend fun getCredentials(accountId: String) {
        val result = (getCredentialsUseCase.secureStorage as SecureStorage).getCredentials(accountId)

        // Only AuthSuccess yields credentials; every other result becomes null here.
        val credentials = when (result) {
            is AuthSuccess -> result.credentials
            else -> null
        }

        // Both a non-success result and null credentials reach the page as an empty string rather
        // than as a cancellation.
        pendingPromises[BiometricCapabilityMethods.GET_CREDENTIALS]?.complete(credentials ?: "")
    }

    internal suspend fun deleteCredentials(accountId: String) {
        // Unlike the other three methods, deletion goes through the use case's own call instead of
        // casting its storage.
        val result = deleteCredentialsUseCase.deleteCredentials(accountId)
        pendingPromises[BiometricCapabilityMethods.DELETE_CREDENTIALS]?.complete(result.value())
    }

    internal fun CompletableDeferred<String>.cancelPromise(message: String) {
        // Cancelling with a CancellationException carrying the message lets the awaiting side read
        // why the call failed.
        cancel(CancellationException(message))
    }
}
