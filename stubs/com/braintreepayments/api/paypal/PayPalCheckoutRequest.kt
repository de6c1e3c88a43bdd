/*
 * Stand-in for the Braintree SDK's PayPalCheckoutRequest (com.braintreepayments.api.paypal, v5, not
 * served): a one-time PayPal payment of [amount].
 */
package com.braintreepayments.api.paypal

class PayPalCheckoutRequest(val amount: String, hasUserLocationConsent: Boolean) : PayPalRequest(hasUserLocationConsent) {
    var currencyCode: String? = null
    var intent: String? = null
    var userAction: String? = null

    override fun createRequestBody(
        configuration: Any?,
        authorization: Any?,
        successUrl: String?,
        cancelUrl: String?,
        appLink: String?,
    ): String = baseBody(successUrl, cancelUrl, appLink)
        .put("amount", amount)
        .putOpt("currency_iso_code", currencyCode)
        .putOpt("intent", intent)
        .putOpt("user_action", userAction)
        .toString()
}
