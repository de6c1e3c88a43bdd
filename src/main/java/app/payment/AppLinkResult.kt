/*
 * Return-link result carrying the app link URI whose string becomes the PayPal return URL scheme.
 */
package app.payment

import android.net.Uri
import links.ReturnLinkResult

data class AppLinkResult(val appLinkReturnUri: Uri) : ReturnLinkResult() {
    override fun toString(): String = "AppLink(appLinkReturnUri=$appLinkReturnUri)"
}
