/*
 * String helpers that run a block only on non-blank text and parse hex text into bytes.
 */
package com.telrofen.welcome_sdk.commons.extensions

inline fun String?.ifNotBlank(function: (String) -> Unit): Unit? {
    // Null or blank input returns null, otherwise the block's Unit result.
    if (this != null && this.isNotBlank()) {
       return function(this)
    }
    return null
}

fun String.hexToBytes(): ByteArray {
    // Each two-char chunk parses as base 16, so "0aff" gives bytes 10 and -1. An odd length leaves
    // a one-char last chunk.
    return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
