/*
 * Stand-in for the Braintree SDK's PayPalRequest (com.braintreepayments.api.paypal, v5, not
 * served): the request that the PayPal host activity launches and whose body the payment client
 * posts to the gateway.
 */
package com.braintreepayments.api.paypal

import org.json.JSONObject

abstract class PayPalRequest(
    val hasUserLocationConsent: Boolean,
    /** Whether the flow may switch to the PayPal app; the client clears it when the app is absent. */
    var enableAppSwitch: Boolean = false,
) {
    var localeCode: String? = null
    var isShippingAddressRequired: Boolean = false
    var userAuthenticationEmail: String? = null

    /**
     * The JSON body posted to the gateway for this request, or null when none can be built.
     * [configuration] and [authorization] are the gateway configuration and the merchant's
     * authorization that the caller holds.
     */
    abstract fun createRequestBody(
        configuration: Any?,
        authorization: Any?,
        successUrl: String?,
        cancelUrl: String?,
        appLink: String?,
    ): String?

    /** The fields every request body carries. */
    protected fun baseBody(successUrl: String?, cancelUrl: String?, appLink: String?): JSONObject =
        JSONObject()
            .put("return_url", successUrl)
            .put("cancel_url", cancelUrl)
            .putOpt("app_link", appLink)
            .put("enable_app_switch", enableAppSwitch)
            .put("user_location_consent", hasUserLocationConsent)
            .putOpt("locale_code", localeCode)
            .put("shipping_address_required", isShippingAddressRequired)
            .putOpt("payer_email", userAuthenticationEmail)
}
