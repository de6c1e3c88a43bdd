/*
 * A failed deep link result that carries the URL to open instead. Equality and hash code depend
 * only on fallbackUrl, so a StateFlow holding one error ignores another error with the same URL.
 */
package com.cylanix.libs.appsflyer.ui

import app.support.util.AppsflyerDeepLinkResult

class DeepLinkError(
    val fallbackUrl: String
) : AppsflyerDeepLinkResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkError) return false

        if (fallbackUrl != other.fallbackUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return fallbackUrl.hashCode()
    }

    /**
     * Prints as Error(...) rather than using the class name.
     */
    override fun toString(): String {
        return "Error(fallbackUrl=$fallbackUrl)"
    }
}
