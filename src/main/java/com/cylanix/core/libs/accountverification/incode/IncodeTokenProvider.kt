package com.cylanix.core.libs.accountverification.incode

/**
 * Supplies an Incode token.
 */
interface IncodeTokenProvider {
    val token: String
}
