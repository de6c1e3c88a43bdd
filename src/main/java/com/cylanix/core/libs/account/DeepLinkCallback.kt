package com.cylanix.core.libs.account

import account.model.IAccount
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Adapts a suspending deep-link handler to the router's callback type and passes the owning
 * Account along.
 */
class DeepLinkCallback internal constructor(
    private val account: Account,
    private val callback: suspend (IAccount, String) -> Unit
) : (String) -> CompletableDeferred<Boolean> {
    // Spawns a coroutine and returns true
    override fun invoke(url: String): CompletableDeferred<Boolean> {
        account.coroutineScope.launch {
            callback(account, url)
        }
        // Reports the link as handled before the handler runs, so the handler's outcome never
        // changes the answer.
        return CompletableDeferred(true)
    }
}

/** Wraps a plain path handler so that every path it gets counts as handled. */
internal fun pathHandler(handler: (String) -> Unit): (String) -> CompletableDeferred<Boolean> = { normalisedPath ->
    handler(normalisedPath)
    CompletableDeferred(true)
}
