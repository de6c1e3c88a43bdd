/*
 * Holds a BigDecimal balance with currency, product, type, index, included product names and
 * optional nested balances of the same shape.
 */
package app.wallet.model

import java.math.BigDecimal

data class DynamicBalance(
    val balance: BigDecimal,
    val currency: String,
    val product: String,
    val type: String,
    val index: Int,
    val includedProducts: List<String>,
    val subAggregates: List<DynamicBalance>?
)
