package navigation

import android.content.Intent

/**
 * Opens where a deep link leads: the intent built for it, or, when none could be built, its URL.
 */
interface DeepLinkNavigator {
    fun navigate(intent: Intent)

    fun navigate(url: String)
}
