package com.cylanix.core.libs.account.contract

/**
 * Authentication state of an account.
 */
enum class AuthenticationStatus {
    /** Indicates an account that has not been authenticated. */
    UNAUTHENTICATED,

    /** Indicates an account that is currently authenticated. */
    AUTHENTICATED
}
