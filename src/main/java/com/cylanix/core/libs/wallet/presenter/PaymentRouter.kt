package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.core.libs.wallet.logging.WalletLoggerImpl
import com.cylanix.core.libs.wallet.usecase.AuthorisationEventHandler
import com.cylanix.core.libs.wallet.usecase.ErrorResult
import com.cylanix.core.libs.wallet.usecase.SuccessResult
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.WalletUtils
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/**
 * Opens a payment provider's widget for a wallet page: Trustly in its lightbox, Interchecks in the
 * browser. The page's promise is settled by the provider's return, not here: Trustly's by the
 * lightbox's return or cancel, through [trustlyResult]; Interchecks' by its return link, through [completeInterchecks].
 */
internal class PaymentRouter(private val factory: PaymentContentFactory) {

    /**
     * Starts the Trustly lightbox with the widget URL and the payload's fields as its establish data; [promise]
     * waits in [trustlyResult] for the lightbox's outcome.
     */
    fun openTrustly(context: Context, widgetUrl: String, payload: String?, promise: CompletableDeferred<*>) {
        val data = HashMap<String, String>()
        runCatching { JSONObject(payload.orEmpty()) }.getOrNull()?.let { json ->
            json.keys().forEach { key -> data[key] = json.opt(key).toString() }
        }
        data["widgetURL"] = widgetUrl
        val intent = Intent().setClassName(context, "com.cylanix.core.libs.wallet.trustly.LightboxActivity")
            .putExtra("ESTABLISH_DATA", Bundle().apply { putSerializable("ESTABLISH_DATA", data) })
        trustlyResult = waiting(PaymentProvider.TRUSTLY, promise)
        WalletUtils.startActivitySafely(context, intent)
    }

    /** Opens the Interchecks widget outside the app; its return comes back as a deep link, and [promise] waits in [interchecksResult]. */
    fun openIntercheck(context: Context, widgetUrl: String, promise: CompletableDeferred<*>) {
        interchecksResult = waiting(PaymentProvider.INTERCHECKS, promise)
        factory.externalUrlPresenter.openUrl(widgetUrl)
    }

    /** The handler of [provider]'s result, with the page's [promise] waiting in it. */
    @Suppress("UNCHECKED_CAST")
    private fun waiting(provider: PaymentProvider, promise: CompletableDeferred<*>): AuthorisationEventHandler =
        object : AuthorisationEventHandler(Wallet.getInstance().logger as WalletLoggerImpl, provider, factory.component1()) {}
            .apply { pendingCompletion.set(promise as CompletableDeferred<String>) }

    companion object {
        /** The page's pending Trustly call, which the lightbox's return or cancel settles. */
        @Volatile
        internal var trustlyResult: AuthorisationEventHandler? = null

        /** The page's pending Interchecks call, which the widget's return link settles. */
        @Volatile
        internal var interchecksResult: AuthorisationEventHandler? = null

        /**
         * Settles the pending Interchecks call from the wallet's return [url]: a missing URL or one outside the
         * Interchecks return path fails, an errorCode parameter fails with that code, else success with the URL.
         * True when a call was waiting.
         */
        internal fun completeInterchecks(url: String?): Boolean {
            val result = when {
                url == null -> ErrorResult(ErrorStatus.FAILURE, "Missing return URL")
                !url.startsWith("/payout/refunds-interchecks") -> ErrorResult(ErrorStatus.FAILURE, "Invalid return URL")
                else -> Uri.parse(url).getQueryParameter("errorCode")?.let { ErrorResult(ErrorStatus.FAILURE, it) }
                    ?: SuccessResult(mapOf("status" to "success", "url" to url))
            }
            return interchecksResult?.handleEvent(result) ?: false
        }
    }
}
