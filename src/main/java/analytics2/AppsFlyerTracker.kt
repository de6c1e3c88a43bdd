package analytics2

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import app.support.util.AppsflyerDeepLinkResult
import com.cylanix.libs.appsflyer.ui.DeepLinkLoaded

import appsflyer.AppsFlyerAttribution
import appsflyer.AppsFlyerEvents
import logging.Logger

/**
 * The constructor is internal, so only code in this module can create instances.
 */
class AppsFlyerTracker internal constructor(
    private val token: String,
    private val appsflyer: AppsFlyerLib,
    private val context: Context,
    private val logger: Logger
) : Appsflyer, AnalyticsContextProvider, AppsFlyerEvents, AppsFlyerAttribution {

    /**
     * A found link hands on its deep link value (where the link leads); a found link without one, and every other
     * status, is an error named by its reason.
     */
    override fun registerDeepLinks(onResult: (AppsflyerDeepLinkResult) -> Unit, onError: (String) -> Unit) {
        appsflyer.subscribeForDeepLink { result ->
            logger.d("Appsflyer deeplink result: %s", result)
            val deepLinkValue = result.deepLink?.deepLinkValue
            when {
                result.status != DeepLinkResult.Status.FOUND -> onError(result.status.name)
                deepLinkValue == null -> onError("Appsflyer link was found but deepLinkValue is null. $result")
                else -> onResult(DeepLinkLoaded(deepLinkValue))
            }
        }
    }

    override fun track(name: String, properties: Map<String, Any>) = appsflyer.logEvent(context, name, properties)

    override fun setUserId(userId: String) = appsflyer.setCustomerUserId(userId)

    companion object
}
