/*
 * Immutable set of PayPal payment options, with a custom text form.
 */
package app.payments

data class PaymentParams(
    val appSwitchEnabled: Boolean,
    val flow: String,
    val intent: String,
    val currency: String,
    val locale: String,
    val enableShippingAddress: Boolean,
    val userAction: String,
    val amount: String,
    val userEmail: String?
) {
    /**
     * Labels the output Params rather than using the class name, and includes userEmail.
     */
    override fun toString(): String {
        return "Params(appSwitchEnabled=$appSwitchEnabled, flow=$flow, intent=$intent, currency=$currency, " +
            "locale=$locale, enableShippingAddress=$enableShippingAddress, userAction=$userAction, " +
            "amount=$amount, userEmail=$userEmail)"
    }

    companion object
}
