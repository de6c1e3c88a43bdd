/*
 * Writes key-value pairs into the wrapped map through the infix set; a repeated key overwrites the
 * earlier value.
 */
package com.cylanix.core.libs.wallet.utils

class JsonScopeBuilder(private val builder: MutableMap<String, Any?>) {
    infix fun String.set(value: Any?) {
        builder[this] = value
    }
}
