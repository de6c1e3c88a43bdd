package com.cylanix.core.libs.accountsession

import app.auth.SessionRequest
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import account.model.HintNone

internal suspend fun SessionManager.performClearSessionBody(
    productKey: String,
    reason: DeleteSessionReasons,
    shouldClearRemote: Boolean,
) {
    // Read first so the clear is logged only when a session actually existed.
    val accountSession = localSessionStore
        .getAsync(
            SessionRequest(
                hint = HintNone,
                productKey = productKey,
            ),
        )
        .await()
        .session

    if (accountSession != null) {
        AccountUmObservability.log(AccountUseCases.clearSessionLog.value, mapOf("reason" to reason.value))
    }

    // With remote clearing, the session just read, possibly null, is deleted on the server and
    // locally; otherwise only local storage for this product key is deleted.
    if (shouldClearRemote) {
        localSessionStore.delete(accountSession, productKey)
    } else {
        localSessionStore.deleteFromLocalStorage(productKey)
    }
}
