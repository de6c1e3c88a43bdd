/*
 * Stand-in for the Braintree SDK's PayPalVaultRequest (com.braintreepayments.api.paypal, v5, not
 * served): a PayPal request that sets up a billing agreement instead of a single payment.
 */
package com.braintreepayments.api.paypal

class PayPalVaultRequest(hasUserLocationConsent: Boolean) : PayPalRequest(hasUserLocationConsent) {
    override fun createRequestBody(
        configuration: Any?,
        authorization: Any?,
        successUrl: String?,
        cancelUrl: String?,
        appLink: String?,
    ): String = baseBody(successUrl, cancelUrl, appLink).toString()
}
