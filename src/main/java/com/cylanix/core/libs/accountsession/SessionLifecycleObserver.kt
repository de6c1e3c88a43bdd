/*
 * Asks for a session when the lifecycle owner resumes, but only if a pending action set from
 * outside matches, using the SessionManager found in CoreIoC.
 */
package com.cylanix.core.libs.accountsession

import account.model.HintUnset
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.SessionOutcome
import app.auth.SessionState
import app.ioc.CoreIoC

class SessionLifecycleObserver(
    private val coreIoC: CoreIoC
) : DefaultLifecycleObserver {

    var pendingAction: SessionOutcome? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (pendingAction == SessionState.Idle) {
            val sessionManager = requireNotNull(coreIoC.resolve(SessionManager::class.java)) {
                "Please make sure to register SessionManager on CoreIoC"
            }
            sessionManager.getSessionAsync(hint = HintUnset.Unset)
        }
        // Cleared on every resume, matched or not, so a value that was set acts on one resume at
        // most.
        pendingAction = null
    }
}
