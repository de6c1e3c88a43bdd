package account.model

import app.config3.AppDomain
import com.cylanix.core.libs.account.IAccountUser
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** The account service other modules resolve from CoreIoC. */
interface IAccount {
    fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean>
    fun getSessionAsync(hint: AccountSessionHint, appDomain: AppDomain?): CompletableDeferred<IAccountSession?>
    fun getUserAsync(hint: AccountSessionHint, appDomain: AppDomain?): CompletableDeferred<Result<IAccountUser?>>
    fun verifyUserAsync(appDomain: AppDomain?): CompletableDeferred<Boolean>
    fun setupMFAAsync(appDomain: AppDomain?): CompletableDeferred<Unit>
    fun presentAccountSupport(appDomain: AppDomain?): CompletableDeferred<Unit>
    fun registerDeepLink(linkPath: String, handler: suspend (IAccount, String) -> Unit)
    fun authenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus?>
    fun onUserInteractionDetected()
}
