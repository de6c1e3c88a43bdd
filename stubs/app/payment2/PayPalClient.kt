/*
 * Stand-in for the Braintree SDK's PayPalClient (com.braintreepayments.api.paypal, v5, not served;
 * the app's build holds it under app.payment2): it prepares a PayPal payment request and tokenizes
 * the account once the user is back. No Braintree gateway can be reached here, so a prepared
 * request carries no approval URL or browser-switch options to open, and tokenizing fails: nothing
 * is ever approved.
 */
package app.payment2

import android.content.Context
import android.net.Uri
import com.braintreepayments.api.core.BraintreeException
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalRequest

class PayPalClient private constructor(
    private val authorization: String,
    private val appLinkReturnUri: Uri,
) {
    /** Receives the prepared payment request. */
    fun interface AuthRequestCallback {
        fun onAuthRequest(authRequest: PayPalPaymentAuthRequestParams)
    }

    /** Receives the outcome of tokenizing. */
    fun interface TokenizeCallback {
        fun onTokenizeResult(tokenizeResult: PayPalResult)
    }

    fun createPaymentAuthRequest(context: Context, payPalRequest: PayPalRequest, callback: AuthRequestCallback) {
        callback.onAuthRequest(PayPalPaymentAuthRequestParams(payPalRequest, null, null, appLinkReturnUri.toString()))
    }

    fun tokenize(paymentAuthResult: PayPalPaymentAuthResult.Success, callback: TokenizeCallback) {
        callback.onTokenizeResult(
            FailureResult(BraintreeException("No Braintree gateway to tokenize ${paymentAuthResult.returnUri} with $authorization")),
        )
    }

    companion object {
        fun create(context: Context, authToken: String, appLinkReturnUri: Uri, urlScheme: String?): PayPalClient =
            PayPalClient(authToken, appLinkReturnUri)
    }
}
