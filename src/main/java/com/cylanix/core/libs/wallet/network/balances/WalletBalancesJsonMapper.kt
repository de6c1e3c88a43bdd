/*
 * Maps a JSON object to Balance from currency, balance and account_type. getString and getDouble
 * throw JSONException when a key is missing or unconvertible, and the double is narrowed to Float.
 */
package com.cylanix.core.libs.wallet.network.balances

import json.JsonMapper
import app.wallet.model.Balance
import org.json.JSONObject

internal class WalletBalancesJsonMapper(name: String) : JsonMapper<Balance>(name) {

    companion object {

        internal val WALLET_BALANCES = WalletBalancesJsonMapper("wallet_balances")

    }

    override fun JSONObject.fromJson(): Balance {
        return Balance(
            getString("currency"),
            getDouble("balance").toFloat(),
            getString("account_type")
        )
    }
}
