/*
 * Stand-in for the Braintree SDK's PayPalAccountNonce (com.braintreepayments.api.paypal, v5, not
 * served): the tokenized PayPal account that a successful tokenize hands back.
 */
package com.braintreepayments.api.paypal

class PayPalAccountNonce(
    /** The nonce itself, which the merchant's server charges against. */
    val string: String,
    val email: String?,
    val payerId: String?,
)
