package com.cylanix.libs.prirovo.utils

import android.content.SharedPreferences
import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.CustomEnvironment
import app.config3.DevStackEnvironment
import app.config3.DfsDomain
import app.config3.Environment
import app.config3.LiveEnvironment
import app.config3.NewVenturesDomain
import app.config3.ProductionEnvironment
import app.config3.QaEnvironment
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import app.config3.StagingEnvironment
import com.cylanix.coremodules.config.contract.Country
import model.MenuAction
import model.MenuButtonAction
import model.WalletMenuAction
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps an [Environment] instance to a [Country].
 *
 * @return The corresponding Country enum value for the given environment.
 */
internal fun Environment.toCountry(): Country {
    // Every environment currently resolves to the US.
    return when (this) {
        is LiveEnvironment -> Country.US
        is ProductionEnvironment -> Country.US
        is QaEnvironment -> Country.US
        is StagingEnvironment -> Country.US
        is DevStackEnvironment -> Country.US
        is CustomEnvironment -> Country.US
    }
}

/**
 * Extension function to convert an [AppDomain] to its string name.
 * @return The string representation of the domain.
 */
internal fun AppDomain.toDomainName(): String {
    return when (this) {
        is DfsDomain -> "dfs"
        is CasinoDomain -> "casino"
        is RacingDomain -> "racing"
        is SportsbookDomain -> "sportsbook"
        is NewVenturesDomain -> product
        is SkilledGamesDomain -> "skilledGames"
    }
}

/** The helpers above under the names that the menu state and the analytics use. */
internal object PriroVoUtils {
    fun resolveVipProduct(domain: AppDomain): String = domain.toDomainName()
    fun getAppDomain(domain: AppDomain?): String? = domain?.toDomainName()
    fun getCountry(environment: Environment): Country = environment.toCountry()
}

/** The product name of the domain (see [toDomainName]); null without a domain. */
internal val AppDomain?.productName: String? get() = this?.toDomainName()

/**
 * Extension function to extract the region from an [AppDomain].
 * @return The region string from the domain.
 */
internal fun AppDomain.getRegion(): String? {
    return when (this) {
        is DfsDomain -> this.region
        is CasinoDomain -> this.region
        is RacingDomain -> this.region
        is SportsbookDomain -> this.region
        is NewVenturesDomain -> this.region
        is SkilledGamesDomain -> this.region
    }
}

/**
 * Retrieves a string value from a JSON object, handling null values.
 *
 * @param key The key to retrieve.
 * @return The string value or null if the key doesn't exist or has a null value.
 */
internal fun JSONObject.getStringOrNull(key: String): String? {
    // isNull is true both for a missing key and for an explicit JSON null, so getString is reached
    // only when a value is present.
    return if (isNull(key)) null else getString(key)
}

/**
 * Normalizes a JSON value.
 * Converts strings to lowercase with underscores, handles nested objects and arrays.
 *
 * @param value The value to normalize.
 * @return The normalized value.
 */
internal fun normalizeValue(value: Any?): Any {
    // Only string values are rewritten, for example "Account Balance" becomes "account_balance".
    // Only spaces are replaced, and numbers and booleans pass through unchanged.
    return when (value) {
        is String -> value.replace(" ", "_").lowercase()
        is JSONObject -> normalizeObject(value)
        is JSONArray -> JSONArray().apply {
            for (i in 0 until value.length()) {
                put(normalizeValue(value.get(i)))
            }
        }
        // A null is stored as JSONObject.NULL because putting a plain null into a JSONObject
        // removes the key rather than keeping it.
        null -> JSONObject.NULL
        else -> value
    }
}

/**
 * Normalizes all values in a JSON object.
 *
 * @param json The JSON object to normalize.
 * @return A new JSONObject with the same keys and normalized values.
 */
internal fun normalizeObject(json: JSONObject): JSONObject {
    val normalized = JSONObject()
    val keys = json.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // opt returns JSONObject.NULL for an explicit JSON null, which normalizeValue passes
        // through, so the key is kept.
        val value = json.opt(key)
        // Keys are copied as they are. Only the values are normalized, recursively through nested
        // objects and arrays.
        normalized.put(key, normalizeValue(value))
    }
    return normalized
}

/**
 * Extension function for safely invoking an operation on a JSONObject.
 * Returns null if the operation throws.
 *
 * @param operation The operation to perform on the JSON object.
 * @return The result of the operation or null if it threw.
 */
internal fun <T> JSONObject.invokeOrNull(operation: JSONObject.() -> T): T? {
    // Any Throwable from the operation becomes null, so callers cannot tell a failure from an
    // operation that returned null.
    return try {
        operation.invoke(this)
    } catch (e: Throwable) {
        null
    }
}

/**
 * Emits the value of [get] each time the balance visibility preference changes.
 */
internal fun SharedPreferences.observeBalanceVisibility(get: () -> Any?): Flow<Any?> {
    // SharedPreferences keeps change listeners only weakly, so this flow's closure holds the
    // listener strongly until the collector cancels. Nothing is emitted on collection; values
    // arrive only after the key changes.
    return callbackFlow {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { _: SharedPreferences?, key: String? ->
                if (key == "balance-visibility") {
                    // The key can be null when the preferences are cleared, which does not match
                    // here and emits nothing.
                    trySend(get())
                }
            }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose {
            unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }
    }
}

/**
 * Unknown strings map to null rather than throwing, so callers must handle unrecognised actions.
 */
internal fun String.toMenuAction(): MenuAction? {
    return when (this) {
        "account_activity" -> WalletMenuAction.AccountActivity
        "balance_details" -> WalletMenuAction.BalanceDetails
        "deposit" -> WalletMenuAction.Deposit
        "transaction_history" -> WalletMenuAction.TransactionHistory
        "logout" -> MenuButtonAction.Logout
        "support" -> MenuButtonAction.Support
        "tax_center" -> WalletMenuAction.TaxCenter
        "withdraw" -> WalletMenuAction.Withdraw
        else -> null
    }
}
