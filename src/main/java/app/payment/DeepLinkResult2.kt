/*
 * Return-link result carrying the fallback scheme used to build the PayPal return URLs.
 */
package app.payment

import links.ReturnLinkResult

data class DeepLinkResult2(val deepLinkFallbackUrlScheme: String) : ReturnLinkResult() {
    override fun toString(): String = "DeepLink(deepLinkFallbackUrlScheme=$deepLinkFallbackUrlScheme)"
}
