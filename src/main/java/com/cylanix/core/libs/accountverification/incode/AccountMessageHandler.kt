package com.cylanix.core.libs.accountverification.incode

/** Gives the identity flow's config JSON (empty when there is none). */
interface AccountMessageHandler {
    suspend fun get(): String
}
