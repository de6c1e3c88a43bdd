package appsflyer

/** The page's in-app events, logged to the attribution SDK. */
interface AppsFlyerEvents {
    fun track(name: String, properties: Map<String, Any>)
}
