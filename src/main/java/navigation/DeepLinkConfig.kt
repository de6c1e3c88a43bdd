package navigation

import android.content.Intent

/**
 * Builds the intent that opens a deep link's URL inside the app.
 */
interface DeepLinkConfig {
    fun getIntentForActivity(url: String): Intent
}
