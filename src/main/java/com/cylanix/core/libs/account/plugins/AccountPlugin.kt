/*
 * Exposes the Account API to web pages as a web view plugin with one topic and a fixed set of
 * methods. Its messages go to an AccountMessageHandler built with kind 0, which reads this class's
 * account and scope and calls its suspend methods. Each suspend method awaits a deferred from
 * Account and then completes the caller's deferred. It also turns the sessionHint field of request
 * parameters into a session action.
 */
package com.cylanix.core.libs.account.plugins

import messaging.MessageHandler
import com.cylanix.core.libs.account.Account
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import app.config3.AppDomain
import org.json.JSONArray
import org.json.JSONObject
import account.model.SessionAction as AuthSessionAction
import account.model.HintNone as LocalSessionAction
import account.model.SessionAction
import account.model.HintUnset

internal class AccountPlugin(
    val account: Account,
    val scope: CoroutineScope,
    val jsonFormatter: Gson,
) : WebViewPlugin {

    companion object {
        /**
         * These names match the branches in the handler and are declared as this plugin's
         * capability methods.
         */
        internal val allowedMethods = setOf(
            "getUserAsync",
            "keepAlive",
            "getSessionAsync",
            "acceptTermsAsync",
            "setupMFAAsync",
            "getAuthenticationStatus",
            "verifyUserAsync",
            "clearSession",
        )
    }

    // Reads the optional "sessionHint" field of the request parameters
    internal fun parseSessionHint(hint: String?): SessionAction? {
        // Null or blank input means no hint at all.
        if (hint.isNullOrBlank()) return null
        val trimmed = hint.trim()
        val json = when {
            // Detection uses the trimmed text, while parsing uses the original; a literal "null"
            // and a JSON array both end up with no hint.
            trimmed == "null" -> null
            // Malformed JSON starting with a brace throws from the JSONObject constructor, and any
            // other non-JSON text throws IllegalArgumentException below.
            trimmed.startsWith("{") -> JSONObject(hint)
            trimmed.startsWith("[") -> JSONArray(hint)
            else -> throw IllegalArgumentException("Invalid JSON string: $hint")
        }
        // A missing key yields null; for example, {"sessionHint":"Silent"} gives "Silent", which
        // maps to AuthSessionAction.Silent.
        val sessionHintString = (json as? JSONObject)?.optString("sessionHint", null) ?: return null
        // Unrecognised values give null, "Local" maps to the object imported under the
        // LocalSessionAction alias, and both biometrics values map into HintUnset.
        return when (sessionHintString) {
            "ForceNew" -> AuthSessionAction.ForceNew
            "Local" -> LocalSessionAction
            "Normal" -> AuthSessionAction.Normal
            "Silent" -> AuthSessionAction.Silent
            "BiometricsOrNormal" -> HintUnset.Reauthenticate
            "NewUser" -> AuthSessionAction.NewUser
            "BiometricsOnly" -> HintUnset.BiometricsOnly
            else -> null
        }
    }

    /**
     * There is one capability, at version 1, whose topic equals the plugin id.
     */
    private val capabilities = setOf(
        Capability(
            version = 1,
            topic = "cylanix/account/plugin",
            methods = allowedMethods,
        )
    )

    /**
     * Kind 0 makes the handler cast its plugin back to AccountPlugin.
     */
    private val messageHandler = AccountMessageHandler(this, 0)

    override val id: String get() {
        return "cylanix/account/plugin"
    }

    override val bridgeHandlers: Set<Capability> get() {
        return capabilities
    }

    override val dependencies: List<WebViewPlugin> get() {
        return emptyList()
    }

    override fun getResponseMapper(): MessageHandler {
        return messageHandler
    }

    /** Runs the accept-terms flow; the page gets whether the terms were accepted. */
    internal suspend fun acceptTerms(appDomain: AppDomain?, completion: CompletableDeferred<String>?) {
        // Gson encodes the result, so an accepted value of true reaches the page as "true".
        val accepted = account.acceptTermsAsync(appDomain).await()
        completion?.complete(jsonFormatter.toJson(accepted))
    }

    /** Runs the verification flow; the page's promise resolves when its modal ends. */
    internal suspend fun verifyUser(appDomain: AppDomain?, completion: CompletableDeferred<String>?) {
        // The result is discarded; if await throws, the exception leaves this function before the
        // completion is touched.
        account.verifyUserAsync(appDomain).await()
        completion?.complete("")
    }

    /** Runs the MFA setup flow; the page's promise resolves when its modal ends. */
    internal suspend fun setupMFA(appDomain: AppDomain?, completion: CompletableDeferred<String>?) {
        account.setupMFAAsync(appDomain).await()
        completion?.complete("")
    }
}
