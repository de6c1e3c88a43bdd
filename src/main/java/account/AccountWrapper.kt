package account

import com.cylanix.unifiedmodules.account.domain.AccountRepository

/**
 * Exposes the repository as an AccountProvider, adding no behaviour.
 */
class AccountWrapper(val account: AccountRepository): AccountProvider
