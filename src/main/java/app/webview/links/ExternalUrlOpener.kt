package app.webview.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import java.util.Locale

/**
 * Opens external http/https URLs in Chrome Custom Tabs (or a browser),
 * and falls back to ACTION_VIEW.
 */
class ExternalUrlOpener {
    // Maps a URL string to a Uri and a Uri to a VIEW intent
    private val uriOf: (String) -> Uri = { Uri.parse(it) }
    private val intentView: (Uri) -> Intent = { Intent(Intent.ACTION_VIEW, it) }

    /**
     * Opens the given [url] in an external browser or Custom Tab if it has an HTTP or HTTPS scheme.
     * Falls back to a standard intent with browser category if Custom Tabs fails.
     * @param context The Android context.
     * @param url The URL to open externally.
     * @return true if URL was handled, false otherwise.
     */
    fun openExternal(context: Context, url: String): Boolean {
        // Any exception thrown while parsing or launching makes this return false instead of
        // propagating.
        return runCatching {
            val uri = uriOf(url)
            // Only open http/https links externally
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            // Schemes are lowercased with Locale.ROOT so "HTTPS" also matches; a URL without a
            // scheme is rejected.
            if (scheme == null || (scheme != "http" && scheme != "https")) {
                return false
            }

            val opened = runCatching {
                CustomTabsIntent.Builder()
                    .build().apply {
                        // NEW_TASK lets a non-Activity context start the activity.
                        this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this.intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    .launchUrl(context, uri)
                true
            }.getOrElse { false }

            // The plain VIEW intent runs only when the Custom Tabs launch threw.
            if (!opened) {
                val intent = intentView(uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
                // This return exits openExternal with false, because runCatching is inline.
                runCatching { context.startActivity(intent) }.getOrElse { return false }
            }
            true
        }.getOrDefault(false)
    }

    /**
     * Opens the Play Store for the given [url] if possible, otherwise opens the URL in a browser.
     * @param context The Android context.
     * @param url The Play Store or external link.
     * @return true if app was handled, false otherwise.
     */
    @Suppress("unused")
    fun openInStoreOrFallback(context: Context, url: String): Boolean {
        val pm = context.packageManager
        val uri = uriOf(url)

        // Try Google Play first
        val playStoreIntent = intentView(uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_BROWSABLE)
            setPackage("com.android.vending") // Target Play Store
        }

        // Devices where the Play Store package cannot resolve the intent fall through to
        // openExternal.
        if (playStoreIntent.resolveActivity(pm) != null) {
            context.startActivity(playStoreIntent)
            return true
        }

        // Fallback to external web open
        return openExternal(context, url)
    }
}
