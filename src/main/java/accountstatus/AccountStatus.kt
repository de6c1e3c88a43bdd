package accountstatus

import account.StatusSource
import account.model.AccountSession
import account.model.HintNone
import account.model.IAccount
import kotlinx.coroutines.CompletableDeferred

/**
 * The account's session as it stands ([StatusSource.CURRENT]): the stored one, with no sign-in shown; null when
 * signed out.
 */
fun IAccount.requestAccountStatus(source: StatusSource): CompletableDeferred<AccountSession?> =
    getSessionAsync(HintNone, null)
