package account

import app.config3.ConfigProvider
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import coreioc.CoreIoCFactory

/**
 * Exposes the repository as an AccountProvider: the container screen's session check renews the
 * configured app domain's session with its stored login token, or finds none.
 */
class AccountWrapper(val account: AccountRepository): AccountProvider {
    override suspend fun invoke() {
        val appDomain = CoreIoCFactory.getInstance().resolve(ConfigProvider::class.java)?.getCurrentConfig()?.appDomain ?: return
        account.checkValidSession(appDomain)
    }
}
