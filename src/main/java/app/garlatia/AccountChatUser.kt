package app.garlatia

import account.model.HintUnset
import account.model.User
import app.config3.AppDomain
import com.cylanix.core.libs.account.Account
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The signed-in user of [appDomain] as the chat manager asks the account for it: null when there is none. */
internal fun Account.observeDefaultAlt(appDomain: AppDomain): Deferred<User?> =
    coroutineScope.async { getUserAsync(HintUnset, appDomain).await().getOrNull() as? User }
