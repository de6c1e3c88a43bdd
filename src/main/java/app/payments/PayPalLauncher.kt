/*
 * Reads a token and a nested parameter object out of a JSON payload, builds a PayPal client
 * through the injectable factory, and then starts the host activity. The client is parked in
 * PendingClientRegistry under a new random session id, and that id travels to the activity in the
 * intent extras. A bad payload or a factory failure is logged when a logger is available, and the
 * promise is then completed with FAILURE. On success this method leaves the promise uncompleted.
 */
package app.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cylanix.core.libs.wallet.braintree.paypal.PayPalHostActivity
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.WalletUtils
import com.cylanix.libs.loggerum.UnifiedLogger
import java.util.UUID
import org.json.JSONObject
import app.payment2.PayPalClient
import kotlinx.coroutines.CompletableDeferred

/**
 * Starts the Braintree browser-based PayPal flow via the headless host activity.
 */
class PayPalLauncher(
    val context: Context,
    val loggerUmProvider: () -> UnifiedLogger?,
    val intentProvider: (Context, Class<*>) -> Intent = { ctx, cls ->
        Intent(ctx, cls)
    },
    val payPalClientFactory: (Context, String, Uri, String?) -> PayPalClient = { ctx, authToken, appLinkReturnUri, urlScheme ->
        PayPalClient.create(
            context = ctx,
            authToken = authToken,
            appLinkReturnUri = appLinkReturnUri,
            urlScheme = urlScheme,
        )
    },
) {
    // The log entry is created lazily on first use and shared by all instances.
    private companion object {
        val logEntry: LogEntry by lazy { LogEntry("PayPalLauncher") }
    }

    fun startPayPalRequest(
        payload: String,
        appLinkReturnUrl: String,
        urlScheme: String?,
        promise: CompletableDeferred<Any?>,
    ) {
        // A blank payload gives null without parsing, and malformed JSON is caught by runCatching
        // and also gives null.
        val tokenizationKey = runCatching {
            payload.takeUnless { it.isBlank() }?.let { WalletUtils.getStringOrNull("token", JSONObject(it)) }
        }.getOrNull()
        // Takes the object at data.data and turns it back into text, e.g.
        // {"token":"t","data":{"data":{"flow":"x"}}} gives {"flow":"x"}; a missing level throws
        // and becomes null.
        val params = runCatching {
            JSONObject(payload).getJSONObject("data").getJSONObject("data").toString()
        }.getOrNull()

        // A missing token and missing params report the same message.
        if (tokenizationKey.isNullOrBlank() || params.isNullOrBlank()) {
            loggerUmProvider()?.let {
                WalletUtils.logEntry(
                    it,
                    logEntry,
                    WalletUtils.buildErrorDetails("Decoding payment platform from dynamic web payload failed"),
                )
            }
            WalletUtils.completeWithError(
                promise,
                ErrorStatus.FAILURE,
                "Decoding payment platform from dynamic web payload failed",
                PaymentProvider.PAYPAL,
            )
            return
        }

        // An exception from the factory or from Uri.parse becomes null and is handled below.
        val paypalClient = runCatching {
            payPalClientFactory(context, tokenizationKey, Uri.parse(appLinkReturnUrl), urlScheme)
        }.getOrNull()

        if (paypalClient == null) {
            loggerUmProvider()?.let {
                WalletUtils.logEntry(it, logEntry, WalletUtils.buildErrorDetails("Braintree PayPal client setup failed"))
            }
            WalletUtils.completeWithError(
                promise,
                ErrorStatus.FAILURE,
                "Braintree PayPal client setup failed",
                PaymentProvider.PAYPAL,
            )
            return
        }

        // New session id under which the client is handed to the host activity.
        val sessionId = UUID.randomUUID().toString()
        // The client is registered before the intent is sent, so the entry exists by the time the
        // activity receives the id; nothing here removes it.
        PendingClientRegistry.clients[sessionId] = paypalClient

        // Going through intentProvider lets the intent construction be replaced; the three extras
        // carry the session id, the params JSON and the mode.
        val activityIntent = intentProvider(context, PayPalHostActivity::class.java)
            .putExtra("paypal_session_id", sessionId)
            .putExtra("paypal_params_json", params)
            .putExtra("paypal_mode", "LAUNCH")

        WalletUtils.startActivitySafely(context, activityIntent)
    }
}
