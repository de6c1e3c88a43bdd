/*
 * Function0 that, according to kind, logs one of three ending events through the account's
 * log-event use case. It then completes the shared CompletableDeferred with Unit, so a coroutine
 * awaiting it resumes only after the event is tracked.
 */
package com.cylanix.core.libs.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

public final class AccountEndedActions implements Function0 {
    public final int kind;
    public final Account account;
    public final CompletableDeferred continuation;

    public AccountEndedActions(Account account, CompletableDeferred deferred, int kind) {
        this.kind = kind;
        this.account = account;
        this.continuation = deferred;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.account.getLogEventUseCase().trackEvent("account-settings-ended");
                Unit unit = Unit.INSTANCE;
                // complete runs after trackEvent, so if tracking throws, the deferred stays
                // incomplete.
                this.continuation.complete(unit);
                return unit;
            case 1:
                this.account.getLogEventUseCase().trackEvent("account-support-ended");
                Unit unit2 = Unit.INSTANCE;
                this.continuation.complete(unit2);
                return unit2;
            // Any kind other than 0 or 1 logs setup-mfa-ended.
            default:
                this.account.getLogEventUseCase().trackEvent("setup-mfa-ended");
                Unit unit3 = Unit.INSTANCE;
                this.continuation.complete(unit3);
                return unit3;
        }
    }
}
