package appsflyer

/** The signed-in user that the attribution SDK ties its installs and events to. */
interface AppsFlyerAttribution {
    fun setUserId(userId: String)
}
