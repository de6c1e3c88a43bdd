/*
 * Holds a JSON-serialising function and an output sink for console log lines.
 */
package com.cylanix.core.libs.wallet.logging

class DebugConsole(
    private val jsonProvider: (Map<*, *>) -> String,
    val out: (String) -> Unit = {}
) {
    companion object {}
}
