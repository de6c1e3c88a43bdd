/*
 * Parses a wallet JSON payload whose "aggregates" object maps keys to balance aggregates into one
 * flat list of DynamicBalance. Each aggregate may nest further aggregates. parseAggregates reads
 * each top-level entry through parseAggregateOrNull, which recurses into subAggregates, and
 * flatten then appends every descendant after its parent. The parse is all-or-nothing: a missing
 * or ill-typed field at any depth, or any JSON exception, makes the whole result null rather than
 * a partial list.
 */
package com.cylanix.core.libs.wallet.network.balances

import app.wallet.model.DynamicBalance
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

internal object DynamicBalancesParser {

    internal fun parseAggregates(rawJson: String?): List<DynamicBalance>? {
        // Null, empty or whitespace-only input yields null without attempting a parse.
        if (rawJson.isNullOrBlank()) return null

        return runCatching {
            val aggregatesJson = JSONObject(rawJson).getJSONObject("aggregates")
            val parentKeys = aggregatesJson.keysSequence().iterator()
            val parentAggregates = buildList {
                while (parentKeys.hasNext()) {
                    val key = parentKeys.next()
                    // This return is non-local through the inline buildList and runCatching, so
                    // one malformed top-level aggregate discards the whole result.
                    val aggregate = aggregatesJson.getJSONObject(key).parseAggregateOrNull()
                        ?: return null
                    add(aggregate)
                }
            }

            // Output is depth-first preorder: a parent A with subs B (holding C) and D becomes A,
            // B, C, D.
            buildList {
                parentAggregates.forEach { aggregate ->
                    add(aggregate)
                    flatten(aggregate, this)
                }
            }
        }.getOrNull()
    }

    // Lazily yields the keys of this object
    private fun JSONObject.keysSequence(): Sequence<String> = sequence {
        val iterator = keys()
        while (iterator.hasNext()) {
            yield(iterator.next())
        }
    }

    private fun flatten(balance: DynamicBalance, builder: MutableList<DynamicBalance>) {
        balance.subAggregates?.forEach { subBalance ->
            builder.add(subBalance)
            flatten(subBalance, builder)
        }
    }

    private fun JSONObject.parseAggregateOrNull(): DynamicBalance? {
        val product = opt("product") as? String ?: return null
        val type = opt("type") as? String ?: return null
        val currency = opt("currency") as? String ?: return null
        // Index accepts an Int, any other Number truncated (2.9 becomes 2), or a numeric string
        // such as "3"; anything else rejects the aggregate.
        val index = when (val value = opt("index")) {
            is Int -> value
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: return null
            else -> return null
        }

        // Balances are rounded to two decimals half-up, so 10.005 becomes 10.01. Non-BigDecimal
        // numbers go through their decimal string, so a Double 0.1 becomes 0.10 rather than its
        // binary expansion.
        val balance = when (val value = opt("balance")) {
            is BigDecimal -> value.setScale(2, RoundingMode.HALF_UP)
            is Number -> value.toString().toBigDecimal().setScale(2, RoundingMode.HALF_UP)
            is String -> value.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
                ?: return null
            else -> return null
        }

        // includedProducts must be present as an array, and a single non-string entry rejects the
        // aggregate.
        val includedProductsArray = optJSONArray("includedProducts") ?: return null
        val includedProducts = buildList {
            for (i in 0 until includedProductsArray.length()) {
                val entry = includedProductsArray.opt(i) as? String ?: return null
                add(entry)
            }
        }

        // Absent or JSON null means no children. An object (values under any keys) or an array
        // must contain only valid aggregate objects, and any nested failure rejects this parent
        // too.
        val subAggregates: List<DynamicBalance>? = when (val value = opt("subAggregates")) {
            null, JSONObject.NULL -> null
            is JSONObject -> buildList {
                val issueKeys = value.keys()
                while (issueKeys.hasNext()) {
                    val nestedObject = value.optJSONObject(issueKeys.next())
                        ?: return null
                    add(nestedObject.parseAggregateOrNull() ?: return null)
                }
            }
            is JSONArray -> buildList {
                for (i in 0 until value.length()) {
                    val nestedObject = value.optJSONObject(i)
                        ?: return null
                    add(nestedObject.parseAggregateOrNull() ?: return null)
                }
            }
            else -> return null
        }

        return DynamicBalance(
            balance = balance,
            currency = currency,
            product = product,
            type = type,
            index = index,
            includedProducts = includedProducts,
            subAggregates = subAggregates
        )
    }
}
