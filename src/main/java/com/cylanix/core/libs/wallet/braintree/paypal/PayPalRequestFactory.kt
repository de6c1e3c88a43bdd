package com.cylanix.core.libs.wallet.braintree.paypal

import app.payments.PaymentParams
import com.braintreepayments.api.paypal.PayPalCheckoutRequest
import com.braintreepayments.api.paypal.PayPalRequest
import com.braintreepayments.api.paypal.PayPalVaultRequest

/** The Braintree PayPal request for the page's parameters: a vault request for the "vault" flow, else a checkout. */
internal object PayPalRequestFactory {
    fun create(params: PaymentParams): PayPalRequest {
        val request = if (params.flow.equals("vault", ignoreCase = true)) {
            PayPalVaultRequest(hasUserLocationConsent = false)
        } else {
            PayPalCheckoutRequest(params.amount, hasUserLocationConsent = false).apply {
                currencyCode = params.currency
                intent = params.intent
                userAction = params.userAction
            }
        }
        return request.apply {
            enableAppSwitch = params.appSwitchEnabled
            localeCode = params.locale
            isShippingAddressRequired = params.enableShippingAddress
            userAuthenticationEmail = params.userEmail
        }
    }
}
