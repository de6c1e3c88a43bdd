package app.payments

import org.json.JSONObject

object PayPalConfigParser {

    /**
     * Parses PayPal parameters from JSON.
     *
     * @param json Parsed PayPal payload object.
     * @return [PaymentParams] or null when required PayPal fields are missing/invalid/null.
     */
    fun fromJson(json: JSONObject): PaymentParams? {
        // Each "?: return null" leaves the whole call, so any missing or null required field
        // returns null. Only userAuthenticationEmail is optional. amount accepts any non-null JSON
        // value, so 10.5 becomes "10.5".
        return PaymentParams(
            appSwitchEnabled = getBooleanOrNull("walletUmPayPalAppSwitchEnabled", json) ?: return null,
            flow = optStringOrNull("flow", json) ?: return null,
            intent = optStringOrNull("intent", json) ?: return null,
            currency = optStringOrNull("currency", json) ?: return null,
            locale = optStringOrNull("locale", json) ?: return null,
            enableShippingAddress = getBooleanOrNull("enableShippingAddress", json) ?: return null,
            userAction = optStringOrNull("useraction", json) ?: return null,
            amount = json.opt("amount").takeUnless { it == JSONObject.NULL }?.toString() ?: return null,
            userEmail = optStringOrNull("userAuthenticationEmail", json),
        )
    }

    /** Null for a missing key or a value that is not a boolean. */
    private fun getBooleanOrNull(key: String, json: JSONObject): Boolean? = runCatching { json.getBoolean(key) }.getOrNull()

    /** Null for a missing key, a blank value or the text "null". */
    private fun optStringOrNull(key: String, json: JSONObject): String? =
        json.optString(key).takeUnless { it.isBlank() || it == "null" }
}
