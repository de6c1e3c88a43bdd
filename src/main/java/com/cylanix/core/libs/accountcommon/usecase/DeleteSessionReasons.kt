package com.cylanix.core.libs.accountcommon.usecase

/**
 * Why a session is cleared; [value] is what the logs carry.
 */
enum class DeleteSessionReasons(val value: String) {
    ACCOUNT_401("account_401"),
    EXPIRY_TIMER("expiry_timer"),
    OTHER("other");

    val reason: String
        get() = value
}
