package account.model

/** Why a session is asked for; it decides how the session is got (silently, by login, by sign-up, ...). */
sealed class SessionAction {
    object Login : SessionAction()
    object Signup : SessionAction()
    object Silent : SessionAction()
    object Normal : SessionAction()
    object NewUser : SessionAction()
    object ForceNew : SessionAction()
    object BiometricsOrNormal : SessionAction()
    object BiometricsOnly : SessionAction()
    object OpenedRemoteWebView : SessionAction()

    /** Asked for by the web app with this config id. */
    data class Unknown(val appConfigId: String) : SessionAction()
}
