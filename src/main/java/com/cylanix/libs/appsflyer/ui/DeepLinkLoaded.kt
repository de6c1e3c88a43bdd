/*
 * A successful deep link result holding the URL to route to. Equality and hash code depend only on
 * deepLinkUrl, so two results with the same URL count as the same state.
 */
package com.cylanix.libs.appsflyer.ui

import app.support.util.AppsflyerDeepLinkResult

class DeepLinkLoaded(
    val deepLinkUrl: String
) : AppsflyerDeepLinkResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkLoaded) return false

        if (deepLinkUrl != other.deepLinkUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return deepLinkUrl.hashCode()
    }

    /**
     * Prints as Loaded(...) rather than using the class name.
     */
    override fun toString(): String {
        return "Loaded(deepLinkUrl=$deepLinkUrl)"
    }
}
