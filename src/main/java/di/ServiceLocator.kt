package di

import app.config3.ConfigProvider
import com.cylanix.core.libs.account.Account

/**
 * What the chat manager reads from the app: the core config (its app config and context) and the account that
 * tells whether the chat's user is signed in, and who it is.
 */
class ServiceLocator(
    val configHolder: Lazy<ConfigProvider>,
    val accountHolder: Lazy<Account>,
) {
    /** The core config, under the name GarlaTia reads it by. */
    val lazyBindings: Lazy<ConfigProvider> get() = configHolder

    val configProvider: ConfigProvider get() = configHolder.value

    val account: Account get() = accountHolder.value
}
