/*
 * Pairs a cookie value and optional options with a fixed key. Equality and hashing combine key,
 * value and options, so two instances match exactly when their values and options are equal.
 */
package webview

import java.util.Objects

class CookieWithOptions(val value: String, val options: CookieOptions?) {
    val key: String = "X-Sportsbook-Region"

    override fun equals(other: Any?): Boolean {
        return other is CookieWithOptions && key == other.key && value == other.value && options == other.options
    }

    override fun hashCode(): Int {
        return Objects.hash(
            key,
            value,
            options
        )
    }

    override fun toString(): String {
        return "CookieWithOptions(key='$key', value='$value', options=$options)"
    }
}
