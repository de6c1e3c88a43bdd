package analytics2

import app.support.util.AppsflyerDeepLinkResult

/** The attribution SDK as the app's deep link screen uses it. */
interface Appsflyer {
    /**
     * Subscribes to the SDK's deep link of the current launch: a link found with a deep link value goes to
     * [onResult], any other outcome to [onError] with its reason.
     */
    fun registerDeepLinks(onResult: (AppsflyerDeepLinkResult) -> Unit, onError: (String) -> Unit)
}
