/*
 * Stand-in for the Braintree SDK's PayPalPaymentAuthResult (com.braintreepayments.api.paypal, v5,
 * not served): what the return to the app from the PayPal page gives.
 */
package com.braintreepayments.api.paypal

import android.net.Uri

sealed class PayPalPaymentAuthResult {
    /** The app was reached without a PayPal return. */
    object NoResult : PayPalPaymentAuthResult()

    /** The PayPal page sent the user back to [returnUri]. */
    class Success(val returnUri: Uri) : PayPalPaymentAuthResult()
}
