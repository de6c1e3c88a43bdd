/*
 * Holds one balance as a Float, with its currency and account type.
 */
package app.wallet.model

data class Balance(
    val currency: String,
    val balance: Float,
    val accountType: String
)
