package util

import account.model.HintNone
import account.model.HintUnset
import account.model.SessionAction

/**
 * How strongly a session request claims its product's slot in the request cache: a lower value
 * replaces a pending request of a higher one. Flows that show the login page come first, then the
 * ones that renew or end a session at the server, then plain lookups.
 */
fun SessionAction.priority(): Int = when (this) {
    SessionAction.Login, SessionAction.Signup, SessionAction.NewUser, SessionAction.ForceNew,
    HintUnset.Login, HintUnset.Join, HintUnset.ShowUi, HintUnset.ShowUiAlways, HintUnset.ShowUiIfNeeded -> 0
    HintUnset.Refresh, HintUnset.SessionRefresh, HintUnset.Expire, HintUnset.ExpireThenRefresh,
    HintUnset.Reauthenticate, HintUnset.StoredLoginToken, is account.model.UseLoginToken -> 1
    HintNone -> 3
    else -> 2
}
