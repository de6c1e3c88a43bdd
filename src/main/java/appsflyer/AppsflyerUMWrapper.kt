package appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Starts AppsFlyer attribution with the app's dev key. [host] is the AppsFlyer host name, from
 * container.properties.
 */
open class AppsflyerUMWrapper(
    private val context: Context,
    private val token: String,
    private val host: String,
) {

    open fun setup() {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setHost("", host)
        appsFlyer.init(token, null, context)
        appsFlyer.start(context)
    }
}
