/*
 * Stand-in for the Braintree SDK's PayPalClient (com.braintreepayments.api.paypal, v5, not served;
 * the app's build holds it under app.payment2): it prepares a PayPal payment request and tokenizes
 * the account once the user is back. No Braintree gateway can be reached here: the prepared request
 * opens PayPal's checkout page with a token that no gateway issued, so nothing is approved there,
 * and tokenizing succeeds only for a return that says the payer approved the checkout that this
 * client opened (the success path with its token and a PayerID); the cancel path is a cancel,
 * anything else a failure.
 */
package app.payment2

import android.content.Context
import android.net.Uri
import com.braintreepayments.api.BrowserSwitchOptions
import com.braintreepayments.api.core.BraintreeException
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.braintreepayments.api.paypal.PayPalPaymentAuthResult
import com.braintreepayments.api.paypal.PayPalRequest
import java.util.UUID
import org.json.JSONObject

class PayPalClient private constructor(
    private val authorization: String,
    private val appLinkReturnUri: Uri,
    private val urlScheme: String?,
) {
    /** Receives the prepared payment request. */
    fun interface AuthRequestCallback {
        fun onAuthRequest(authRequest: PayPalPaymentAuthRequest)
    }

    /** Receives the outcome of tokenizing. */
    fun interface TokenizeCallback {
        fun onTokenizeResult(tokenizeResult: PayPalResult)
    }

    /** The token of the checkout that this client opened last; a return names it when it is that checkout's. */
    private var checkoutToken: String? = null

    fun createPaymentAuthRequest(context: Context, payPalRequest: PayPalRequest, callback: AuthRequestCallback) {
        if (authorization.isBlank()) {
            callback.onAuthRequest(AuthFailure(BraintreeException("Invalid authorization", null)))
            return
        }
        val successUrl = "$appLinkReturnUri/success"
        val body = payPalRequest.createRequestBody(null, authorization, successUrl, "$appLinkReturnUri/cancel", appLinkReturnUri.toString())
        val token = "EC-" + UUID.randomUUID().toString().take(17).uppercase()
        checkoutToken = token
        val approvalUrl = Uri.parse("https://www.paypal.com/checkoutnow").buildUpon()
            .appendQueryParameter("token", token).build()
        val params = PayPalPaymentAuthRequestParams(payPalRequest, null, null, successUrl).apply {
            this.approvalUrl = approvalUrl.toString()
            browserSwitchOptions = BrowserSwitchOptions()
                .requestCode(13591)
                .url(approvalUrl)
                .returnUrlScheme(urlScheme)
                .appLinkUri(appLinkReturnUri)
                .metadata(JSONObject().put("approval-url", approvalUrl.toString()).put("success-url", successUrl).put("request", body))
        }
        callback.onAuthRequest(ReadyToLaunch(params))
    }

    fun tokenize(paymentAuthResult: PayPalPaymentAuthResult.Success, callback: TokenizeCallback) {
        val uri = paymentAuthResult.returnUri
        val payerId = uri.getQueryParameter("PayerID")
        callback.onTokenizeResult(
            when {
                uri.lastPathSegment == "cancel" -> CancelResult()
                uri.lastPathSegment == "success" && !payerId.isNullOrBlank() && checkoutToken != null && uri.getQueryParameter("token") == checkoutToken ->
                    TokenizeSuccess(PayPalAccountNonce(UUID.randomUUID().toString(), null, payerId))
                else -> FailureResult(BraintreeException("PayPal return without approval: $uri", null))
            },
        )
    }

    companion object {
        fun create(context: Context, authToken: String, appLinkReturnUri: Uri, urlScheme: String?): PayPalClient =
            PayPalClient(authToken, appLinkReturnUri, urlScheme)
    }
}
