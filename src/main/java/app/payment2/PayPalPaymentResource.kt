/*
 * Holds a redirect URL and whether the flow uses app switching.
 */
package app.payment2

data class PayPalPaymentResource(val redirectUrl: String, val isAppSwitchFlow: Boolean) {
    companion object
}
