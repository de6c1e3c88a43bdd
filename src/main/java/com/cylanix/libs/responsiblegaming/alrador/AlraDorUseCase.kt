package com.cylanix.libs.responsiblegaming.alrador

import account.model.HintUnset
import accountsession.getSessionAsync
import com.cylanix.libs.responsiblegaming.ResponsibleGamingModalType
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class AlraDorUseCase {

    private fun initialize() {
        coroutineScope.launch {
            // Only a session already present at start is scheduled, and this first schedule does
            // not skip the notification, unlike timeouts and refreshes.
            if (sessionState.current != null) {
                scheduleFromServer(skipNotification = false)
            }
        }
    }

    private fun onTimeout() {
        coroutineScope.launch {
            // Rescheduling after a timeout keeps the notification suppressed.
            scheduleFromServer(skipNotification = true)
        }
    }

    private fun refresh() {
        coroutineScope.launch {
            scheduleFromServer(skipNotification = true)
        }
    }

    private fun present() {
        runCatching {
            coroutineScope.launch {
                val modal = presenter.presentModal(
                    modalType = ResponsibleGamingModalType.REALITY_CHECK,
                    parentDomain = configProvider.getCurrentConfig()?.appDomain,
                    isBackPressable = true,
                    isSwipeToDismissable = true
                )
                // The handler runs once the modal completes, whether normally, by failure or by
                // cancellation.
                modal.invokeOnCompletion(AlraDorErrorHandler(this@AlraDorUseCase))
            }
        }.onFailure {
            // If launching the modal fails, the check is rescheduled with the notification
            // suppressed.
            coroutineScope.launch {
                scheduleFromServer(skipNotification = true)
            }
        }
    }

    private fun startSessionObserver() {
        // Repeats of the same session id, including repeated nulls, are dropped, and a null
        // session or id never triggers a change.
        coroutineScope.launch {
            // A missing session flow is treated as one that never emits
            (accountProvider.sessionFlow() ?: emptyFlow())
                .distinctUntilChangedBy { it?.sessionId }
                .collect { accountSession ->
                    accountSession?.sessionId?.let { sessionId ->
                        handleSessionChange(sessionId = sessionId)
                    }
                }
        }
    }

    private fun seedExistingSession() {
        coroutineScope.launch {
            // Failures while loading the current session are ignored
            val accountSession = runCatching {
                accountProvider.getSessionAsync(HintUnset).await()
            }.getOrNull()
            accountSession?.sessionId?.let { sessionId ->
                handleSessionChange(sessionId = sessionId)
            }
        }
    }
}
