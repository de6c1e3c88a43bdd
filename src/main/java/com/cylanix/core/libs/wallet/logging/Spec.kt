package com.cylanix.core.libs.wallet.logging

// Small helper spec so callers stay concise
data class Spec(
    val eventName: String,
    val resId: Int,
    // Arg types are basically anything we can pass into ResourceStringProvider.getString(vararg Any?)
    val args: List<Any?>
)
