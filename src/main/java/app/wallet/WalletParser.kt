package app.wallet

import app.wallet.model.ContextRule
import app.wallet.model.FreeBet
import org.json.JSONObject
import parsing.JsonObjectParser

/**
 * JSON parser for Wallet API endpoints.
 * Extends [JsonObjectParser], defining the
 * mapping of a single entry via [parseItem].
 */
internal class WalletParser(root: String) : JsonObjectParser<FreeBet>(root) {

    companion object {
        val WALLETS = WalletParser("wallets")
    }

    /**
     * Every field is required. A missing key makes getLong, getString or getJSONArray throw
     * JSONException.
     */
    override fun parseItem(json: JSONObject): FreeBet {
        // Balance is read as a double and narrowed to Float, so precision past about seven
        // significant digits is lost.
        return FreeBet(
            id = json.getLong("id"),
            accountType = json.getString("account_type"),
            accountTypeId = json.getLong("account_type_id"),
            balance = json.getDouble("balance").toFloat(),
            currency = json.getString("currency"),
            description = json.getString("description"),
            expiry = json.getString("expiry"),
            contextRules = json.getJSONArray("context_rules").let { rules ->
                ArrayList<Any>((0 until rules.length()).map { i ->
                    val rule = rules.getJSONObject(i)
                    // Each right_operand element is kept as read, whatever its JSON type; a null
                    // there appears as JSONObject.NULL.
                    ContextRule(
                        operandName = rule.getString("operand_name"),
                        operation = rule.getString("operation"),
                        rightOperand = rule.getJSONArray("right_operand").let { operand ->
                            ArrayList<Any>((0 until operand.length()).map { j -> operand.get(j) })
                        }
                    )
                })
            }
        )
    }
}
