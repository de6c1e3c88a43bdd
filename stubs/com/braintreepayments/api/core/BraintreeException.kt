/*
 * Stand-in for the Braintree SDK's BraintreeException (com.braintreepayments.api.core, v5, not
 * served): the error that the PayPal flow hands to its callbacks.
 */
package com.braintreepayments.api.core

open class BraintreeException(message: String?, cause: Throwable? = null) : Exception(message, cause)
