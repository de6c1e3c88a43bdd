/*
 * Holds one acknowledgement's text and its acknowledged, optional and seen flags.
 */
package app.auth

internal data class Acknowledgement(
    val acknowledgement: String,
    val acknowledged: Boolean,
    val optional: Boolean,
    val seen: Boolean
)
