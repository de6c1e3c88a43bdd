package com.cylanix.core.libs.wallet.utils

/**
 * Outcome of a payment flow as the web page reads it in the "status" field.
 */
enum class ErrorStatus(private val status: String) {
    SUCCESS("success"),
    FAILURE("failure"),
    CANCEL("cancel");

    fun value(): String = status

    fun code(): String = status
}
