package app.payment2

import com.braintreepayments.api.paypal.PayPalAccountNonce

/**
 * The PayPal account was tokenized; [payPalAccountNonce] is what the page charges against.
 */
class TokenizeSuccess(val payPalAccountNonce: PayPalAccountNonce) : PayPalResult()
