/*
 * Return-link result carrying the exception that ends PayPal tokenization before any request is
 * posted.
 */
package app.payment

import com.braintreepayments.api.core.BraintreeException
import links.ReturnLinkResult

data class BraintreeFailureResult(val exception: BraintreeException) : ReturnLinkResult() {
    override fun toString(): String = "Failure(exception=$exception)"
}
