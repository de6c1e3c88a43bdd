package com.cylanix.core.libs.wallet.utils

/**
 * The payment providers the wallet opens.
 *
 * @property id path segment of the provider's widget URL
 * @property displayName name used in logs and events
 * @property returnsResultToWeb whether the provider's outcome completes the web page's request
 * @property cancelAsSuccess whether a cancel by the user completes the request as a result
 */
enum class PaymentProvider(
    val id: String,
    val displayName: String,
    val returnsResultToWeb: Boolean,
    val cancelAsSuccess: Boolean,
) {
    TRUSTLY("trustly", "Trustly", true, false),
    INTERCHECKS("interchecks", "Interchecks", true, false),
    PAYPAL("paypal", "PayPal", true, false),
    INTERAC("interac", "Interac", true, false);

    fun displayName(): String = displayName

}
