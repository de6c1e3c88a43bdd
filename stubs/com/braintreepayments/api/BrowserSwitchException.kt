/*
 * Stand-in for the browser-switch library's BrowserSwitchException (com.braintreepayments.api, not
 * served): a browser flow could not be started.
 */
package com.braintreepayments.api

class BrowserSwitchException(message: String?, cause: Throwable? = null) : Exception(message, cause)
