/*
 * Stand-in for the Braintree SDK's PayPalLauncher (com.braintreepayments.api.paypal, v5, not
 * served): the members that the app's inlined launch calls (the browser switch, whether it switches
 * to the PayPal app, the last return's state, analytics), and the reading of the return to the app
 * against the request that is kept meanwhile.
 */
package com.braintreepayments.api.paypal

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.payment2.PayPalPendingRequest
import browserswitch.BrowserSwitchClient
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import returnurl.ReturnUrlState
import returnurl.ReturnUrlStateRepository

class PayPalLauncher {
    val browserSwitchClient = BrowserSwitchClient()

    /** Whether the launch switches to the PayPal app: there is none on this device, so the browser opens. */
    val appSwitchState = MutableStateFlow(false)

    /** The link of the last return to the app. */
    val stateRepository = ReturnUrlStateRepository()

    /** Braintree's analytics can't be reached: the event goes to the log. */
    fun sendAnalyticsEvent(eventName: String, switchUrl: String?, error: Exception?) {
        Log.i("PayPalLauncher", "$eventName url=$switchUrl error=${error?.message}")
    }

    /**
     * The return that [intent] brings for [pendingRequest]: Success when its link is under the
     * request's app link or has its return scheme, NoResult otherwise.
     */
    fun handleReturnToApp(pendingRequest: PayPalPendingRequest, intent: Intent): PayPalPaymentAuthResult {
        val link = intent.data ?: return PayPalPaymentAuthResult.NoResult
        stateRepository.update(ReturnUrlState(link))
        val pending = runCatching { JSONObject(pendingRequest.pendingRequestString) }.getOrNull()
            ?: return PayPalPaymentAuthResult.NoResult
        val appLink = pending.optString("appLinkUri").takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
        val scheme = pending.optString("returnUrlScheme").takeIf { it.isNotBlank() }
        // The app routes both its app link's path and /onetouch (the SDK's return path) to this return.
        val onAppLink = appLink != null && link.scheme == appLink.scheme && link.host == appLink.host &&
            (link.path.orEmpty().startsWith(appLink.path.orEmpty()) || link.path.orEmpty().startsWith("/onetouch/"))
        return if (onAppLink || (scheme != null && link.scheme.equals(scheme, ignoreCase = true))) {
            PayPalPaymentAuthResult.Success(link)
        } else {
            PayPalPaymentAuthResult.NoResult
        }
    }
}
