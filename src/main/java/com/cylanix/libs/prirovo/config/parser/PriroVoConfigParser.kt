/*
 * Parses a whole account hub JSON string by handing the root object to the wallet, menu and footer
 * parsers. Their results, the version and the analytics vendor list go into one AccountHubConfig.
 * Any throwable from these steps is logged through the observability hook and turned into an empty
 * ParseResult, so callers get a null config instead of an exception.
 */
package com.cylanix.libs.prirovo.config.parser

import com.cylanix.libs.prirovo.config.JsonKeys
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import com.cylanix.libs.prirovo.observability.ExceptionLogEntry
import footer.FooterConfigParser
import model.AccountHubConfig
import model.FooterConfig
import org.json.JSONObject
import wallet.WalletConfigParser

internal class PriroVoConfigParser(
    private val walletConfigParser: WalletConfigParser,
    private val footerConfigParser: FooterConfigParser,
    private val menuConfigParser: MenuConfigParser,
    private val priroVoObservability: PriroVoObservability,
) {

    suspend fun parse(json: String?): ParseResult = try {
        // Null or blank input returns an empty result without logging.
        if (json.isNullOrBlank()) {
            ParseResult(null)
        } else {
            val jsonObject = json.let(::JSONObject)
            val version = jsonObject.getString(JsonKeys.VERSION.key)
            val wallet = with(walletConfigParser) { jsonObject.parse() }
            val items = menuConfigParser.parseItems(jsonObject.getJSONArray(JsonKeys.ITEMS.key))
            val footerConfig: FooterConfig =
                with(footerConfigParser) { jsonObject.parseFooterConfig() }
            // optJSONArray gives null when the key is missing, which leads to an empty list.
            val analyticVendorArray = jsonObject.optJSONArray("analyticVendors")
            val analyticVendors =
                analyticVendorArray?.let { array -> (0 until array.length()).map { i -> array.getString(i) } }
                    ?: emptyList<String>()
            ParseResult(AccountHubConfig(version, wallet, items, footerConfig, analyticVendors))
        }
    } catch (throwable: Throwable) {
        priroVoObservability.log(ExceptionLogEntry(throwable))
        ParseResult(null)
    }
}
