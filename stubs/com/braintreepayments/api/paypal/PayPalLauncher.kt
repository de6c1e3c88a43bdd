/*
 * Stand-in for the Braintree SDK's PayPalLauncher (com.braintreepayments.api.paypal, v5, not
 * served): opens a prepared PayPal request in the browser through the served browser-switch
 * library, and reads the return to the app against the request that is kept meanwhile.
 */
package com.braintreepayments.api.paypal

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.payment2.PayPalError
import app.payment2.PayPalPendingRequest
import app.payment2.PayPalResult
import app.payment2.ReadyToLaunch
import com.braintreepayments.api.BrowserSwitchClient
import com.braintreepayments.api.BrowserSwitchException
import com.braintreepayments.api.core.BraintreeException
import org.json.JSONObject

class PayPalLauncher {
    /**
     * Opens the request's page; gives the pending request (a string to keep until the return), or
     * the error when the browser switch can't start.
     */
    fun launch(activity: FragmentActivity, paymentAuthRequest: ReadyToLaunch): PayPalResult {
        val options = paymentAuthRequest.requestParams.browserSwitchOptions
            ?: return PayPalError(BraintreeException("BrowserSwitchOptions is null", null))
        return try {
            BrowserSwitchClient().start(activity, options)
            PayPalPendingRequest(
                JSONObject()
                    .put("requestCode", options.requestCode)
                    .put("url", options.url?.toString())
                    .put("metadata", options.metadata)
                    .put("returnUrlScheme", options.returnUrlScheme)
                    .put("appLinkUri", options.appLinkUri?.toString())
                    .toString(),
            )
        } catch (e: BrowserSwitchException) {
            PayPalError(e)
        }
    }

    /**
     * The return that [intent] brings for [pendingRequest]: Success when its link is under the
     * request's app link or has its return scheme, NoResult otherwise.
     */
    fun handleReturnToApp(pendingRequest: PayPalPendingRequest, intent: Intent): PayPalPaymentAuthResult {
        val link = intent.data ?: return PayPalPaymentAuthResult.NoResult
        val pending = runCatching { JSONObject(pendingRequest.pendingRequestString) }.getOrNull()
            ?: return PayPalPaymentAuthResult.NoResult
        val appLink = pending.optString("appLinkUri").takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
        val scheme = pending.optString("returnUrlScheme").takeIf { it.isNotBlank() }
        val onAppLink = appLink != null && link.scheme == appLink.scheme && link.host == appLink.host &&
            link.path.orEmpty().startsWith(appLink.path.orEmpty())
        return if (onAppLink || (scheme != null && link.scheme.equals(scheme, ignoreCase = true))) {
            PayPalPaymentAuthResult.Success(link)
        } else {
            PayPalPaymentAuthResult.NoResult
        }
    }
}
