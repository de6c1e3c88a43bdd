package app.notifications

import android.app.Application
import com.cylanix.unifiedmodules.notifications.domain.AnalyticsListener

/**
 * The configuration needed to register the notifications library.
 *
 * @property[apiKey] the apiKey
 * @property[baseUrl] the base URL
 * @property[enableLogging] flag to turn on or off logging for the SDK
 * @property[enableInAppMessages] flag to turn on or off in-app messages
 * @property[enableDefaultInbox] flag to turn on or off the default inbox UI
 * @property[application] the application
 * @property[icon] an optional icon resource
 * @property[deepLinkHandler] an optional handler for deep link navigation
 * @property[messageResponseHandler] an optional handler for notification event responses
 *
 */
data class Config(
    val apiKey: String,
    val baseUrl: String,
    val enableLogging: Boolean = false,
    val enableInAppMessages: Boolean = true,
    val enableDefaultInbox: Boolean = false,
    val application: Application,
    val icon: Int? = null,
    val deepLinkHandler: DeepLinkHandler? = null,
    val messageResponseHandler: AnalyticsListener? = null,
)
