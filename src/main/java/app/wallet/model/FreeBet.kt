/*
 * Describes a free bet by ids, account type, Float balance, currency, description, expiry text and
 * untyped context rules.
 */
package app.wallet.model

data class FreeBet(
    val id: Long,
    val accountType: String,
    val accountTypeId: Long,
    val balance: Float,
    val currency: String,
    val description: String,
    val expiry: String,
    val contextRules: ArrayList<Any>
)
