/*
 * Stand-in for the Braintree SDK's ConfigurationException (com.braintreepayments.api.core, v5, not
 * served): the gateway configuration could not be fetched.
 */
package com.braintreepayments.api.core

class ConfigurationException(message: String?, cause: Throwable? = null) : BraintreeException(message, cause)
