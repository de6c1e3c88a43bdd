/*
 * Ignores its input and returns the wallet_requesting string resource formatted with formatArg,
 * whatever kind is.
 */
package com.cylanix.core.libs.wallet

class LocalizedMessage(private val wallet: Wallet, private val formatArg: String, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> wallet.resources.getString(R.string.wallet_requesting, formatArg)
        else -> wallet.resources.getString(R.string.wallet_requesting, formatArg)
    }
}
