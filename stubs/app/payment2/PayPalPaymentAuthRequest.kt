/*
 * Stand-in for the Braintree SDK's PayPalPaymentAuthRequest (com.braintreepayments.api.paypal, v5,
 * not served; the app's build holds its results under app.payment2): what preparing a PayPal
 * payment gives, either a request ready to open in the browser or the reason it could not be made.
 */
package app.payment2

sealed class PayPalPaymentAuthRequest

/** The request is prepared; [requestParams] carry the browser switch that opens it. */
class ReadyToLaunch(val requestParams: PayPalPaymentAuthRequestParams) : PayPalPaymentAuthRequest()

/** The request could not be prepared. */
class AuthFailure(val error: Exception) : PayPalPaymentAuthRequest()
