package di

import account.model.User
import app.config3.AppDomain
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import kotlinx.coroutines.Deferred

/** The account as the chat manager asks it: whether the user of [AppDomain] is signed in, and who it is. */
interface ChatAccount {
    fun getAuthenticationStatus(appDomain: AppDomain): Deferred<AuthenticationStatus>

    fun observeDefaultAlt(appDomain: AppDomain): Deferred<User?>
}
