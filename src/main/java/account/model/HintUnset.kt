package account.model

/**
 * Session action given when the caller has no particular reason. The session store's own steps are
 * its nested actions: how a stored session is refreshed, expired or renewed, and whether a login page
 * may be shown for it.
 */
object HintUnset : SessionAction() {
    val Unset: SessionAction get() = this

    object Login : SessionAction()
    object Join : SessionAction()
    object Refresh : SessionAction()
    object SessionRefresh : SessionAction()
    object Expire : SessionAction()
    object ExpireThenRefresh : SessionAction()
    object Reauthenticate : SessionAction()
    object BiometricsOnly : SessionAction()
    object StoredLoginToken : SessionAction()
    object ShowUi : SessionAction()
    object ShowUiAlways : SessionAction()
    object ShowUiIfNeeded : SessionAction()
    object Other : SessionAction()
    object Unknown : SessionAction()
}
