/*
 * Local replacement for the wallet service (account/wallet, account/dynamic/wallet, account/wallet/free-bets), which
 * can't be had here: each signed-in user's cash, bonus and free bets, kept per user (the session of the request's
 * X-Auth-Token, from AccountRoutes). A top-up is a payment stand-in: it changes the balance only when the request says
 * that it was paid; nothing here pays on its own.
 */
package localserver

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object WalletRoutes : RouteSet {
    class Wallet {
        var cash: BigDecimal = BigDecimal.ZERO
        var bonus: BigDecimal = BigDecimal.ZERO
        val freeBets = mutableListOf<JSONObject>()
        /** Every top-up asked for, paid or not. */
        val topUps = mutableListOf<JSONObject>()
    }

    const val CURRENCY = "USD"

    /** Wallets by user (the session's email). */
    val wallets = ConcurrentHashMap<String, Wallet>()

    private fun wallet(request: Request): Wallet? {
        val token = request.header("X-Auth-Token") ?: request.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val session = token?.let { AccountRoutes.sessions[it] }?.takeIf { !it.ended } ?: return null
        return wallets.getOrPut(session.email) { Wallet() }
    }

    private fun aggregate(product: String, type: String, index: Int, balance: BigDecimal, sub: List<JSONObject>? = null) =
        JSONObject().put("product", product).put("type", type).put("currency", CURRENCY).put("index", index)
            .put("balance", balance.toPlainString()).put("includedProducts", JSONArray(listOf(product)))
            .apply { if (sub != null) put("subAggregates", JSONArray(sub)) }

    private val unauthorized get() = error(401, "no session")

    override val routes = listOf(
        route("GET", "/account/wallet") { request ->
            val wallet = wallet(request) ?: return@route unauthorized
            val balances = listOf("CASH" to wallet.cash, "BONUS" to wallet.bonus).map { (type, amount) ->
                JSONObject().put("currency", CURRENCY).put("balance", amount.toDouble()).put("account_type", type)
            }
            json(JSONObject().put("wallet_balances", JSONArray(balances)))
        },
        // The total for the product asked for, made of the cash and bonus balances.
        route("GET", "/account/dynamic/wallet") { request ->
            val wallet = wallet(request) ?: return@route unauthorized
            val product = request.query["product"] ?: return@route error(400, "product is required")
            val total = aggregate(
                product, "TOTAL", 0, wallet.cash + wallet.bonus,
                listOf(aggregate(product, "CASH", 1, wallet.cash), aggregate(product, "BONUS", 2, wallet.bonus)),
            )
            json(JSONObject().put("aggregates", JSONObject().put("total", total)))
        },
        route("GET", "/account/wallet/free-bets") { request ->
            val wallet = wallet(request) ?: return@route unauthorized
            json(JSONObject().put("wallets", JSONArray(wallet.freeBets)))
        },
        // Grants the user a free bet: {"amount":5,"description":"…","expiry":"2030-01-01T00:00:00Z","sport":"football"}.
        route("POST", "/account/wallet/free-bets") { request ->
            val wallet = wallet(request) ?: return@route unauthorized
            val body = request.json()
            val amount = body.optDouble("amount").takeIf { it > 0 } ?: return@route error(400, "amount must be positive")
            val rules = body.optString("sport").takeIf { it.isNotEmpty() }?.let {
                JSONArray().put(JSONObject().put("operand_name", "sport").put("operation", "in").put("right_operand", JSONArray().put(it)))
            } ?: JSONArray()
            val bet = JSONObject().put("id", wallet.freeBets.size + 1L).put("account_type", "FREE_BET").put("account_type_id", 3)
                .put("balance", amount).put("currency", CURRENCY).put("description", body.optString("description"))
                .put("expiry", body.optString("expiry")).put("context_rules", rules)
            wallet.freeBets += bet
            json(bet, 201)
        },
        // A top-up {"amount":10,"paid":true}: the cash balance grows only when the request says it was paid.
        route("POST", "/account/wallet/top-up") { request ->
            val wallet = wallet(request) ?: return@route unauthorized
            val body = request.json()
            val amount = body.optString("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
                ?: return@route error(400, "amount must be positive")
            val paid = body.optBoolean("paid", false)
            synchronized(wallet) {
                if (paid) wallet.cash += amount
                wallet.topUps += JSONObject().put("amount", amount.toPlainString()).put("paid", paid)
            }
            json(JSONObject().put("paid", paid).put("balance", wallet.cash.toDouble()))
        },
    )
}
