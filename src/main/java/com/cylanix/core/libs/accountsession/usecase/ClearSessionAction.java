package com.cylanix.core.libs.accountsession.usecase;

import app.auth.RefreshableSession;
import app.auth.SessionNone;
import app.auth.SessionOutcome;
import app.auth.SessionSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

/**
 * Completes the pending request with the current session (if any) and clears the use case state.
 */
public final class ClearSessionAction implements Function0 {
    public final GetSessionWithUIUseCase session;

    public ClearSessionAction(GetSessionWithUIUseCase getSessionWithUIUseCase) {
        this.session = getSessionWithUIUseCase;
    }

    @Override
    public final Object invoke() {
        GetSessionWithUIUseCase getSessionWithUIUseCase = this.session;
        RefreshableSession session = getSessionWithUIUseCase.session;
        // The outcome is captured before the session is cleared below; a null session yields
        // SessionNone.
        SessionOutcome sessionOutcome = session != null ? new SessionSuccess(session) : SessionNone.instance;
        Job sessionJob = getSessionWithUIUseCase.sessionJob;
        if (sessionJob != null) {
            sessionJob.cancel(null);
        }
        CompletableDeferred pendingSession = getSessionWithUIUseCase.pendingSession;
        if (pendingSession != null) {
            // Completed with the session from before clearing (the request's Result), so the
            // waiting caller gets the last session; the outcome is what that session stands for.
            getSessionWithUIUseCase.completePending(sessionOutcome.getSession());
        }
        // State is reset only after the pending request has been completed.
        getSessionWithUIUseCase.activePresenter = null;
        getSessionWithUIUseCase.session = null;
        return Unit.INSTANCE;
    }
}
