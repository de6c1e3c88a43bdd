/*
 * Reads and writes WebView cookies through the process-wide CookieManager, turning its cookie
 * header string into a name-to-value map.
 */
package app.cookies2

import android.webkit.CookieManager

/**
 * Thin wrapper around the WebView [CookieManager].
 */
class CookieStore {

    private val manager: CookieManager = CookieManager.getInstance()

    fun getCookies(domain: String): Map<String, String> {
        val cookies = manager.getCookie(domain) ?: return emptyMap()
        return cookies
            .split("; ")
            .filter { it.contains("=") }
            .associate {
                // limit = 2 keeps any '=' inside the value, so "a=b=c" yields a to "b=c".
                val (key, value) = it.split("=", limit = 2)
                key to value
            }
    }

    fun setCookie(domain: String, value: String) {
        manager.setCookie(domain, value)
    }
}
