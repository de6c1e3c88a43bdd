/*
 * Holds a CookieSynchronizer and WebViewExtras passed in together as a pair.
 */
package app.cookies

import app.cookies2.CookieSynchronizer
import com.cylanix.coremodules.webview.WebViewExtras

internal class CookieDependencies(
    val cookieUseCase: CookieSynchronizer,
    val jsonCreator: WebViewExtras,
)
