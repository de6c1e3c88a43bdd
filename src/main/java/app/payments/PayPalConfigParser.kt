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
            payPalAppSwitchEnabled = getBooleanOrNull("walletUmPayPalAppSwitchEnabled", json) ?: return null,
            flow = optStringOrNull("flow", json) ?: return null,
            intent = optStringOrNull("intent", json) ?: return null,
            currency = optStringOrNull("currency", json) ?: return null,
            locale = optStringOrNull("locale", json) ?: return null,
            enableShippingAddress = getBooleanOrNull("enableShippingAddress", json) ?: return null,
            useraction = optStringOrNull("useraction", json) ?: return null,
            amount = json.opt("amount").takeUnless { it == JSONObject.NULL }?.toString() ?: return null,
            userAuthenticationEmail = optStringOrNull("userAuthenticationEmail", json),
        )
    }
}
