package com.cylanix.core.libs.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Ends a settings, support or setup-MFA flow. It logs the matching ended event, then passes Unit
 * to the stored continuation through R.
 */
public final class AccountEndedActions implements Function0 {
    public final int kind;
    public final Account account;
    public final CompletableDeferred continuation;

    /**
     * The continuation must be a CompletableDeferred, or the cast in invoke throws.
     */
    public AccountEndedActions(Account account, CompletableDeferred deferred, int i) {
        this.kind = i;
        this.account = account;
        this.continuation = deferred;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccountAnalyticsTracker.trackEvent(this.account.logEventUseCase, "account-settings-ended", null, 14);
                Unit unit = Unit.INSTANCE;
                ((CompletableDeferred) this.continuation).complete(unit);
                return unit;
            case 1:
                AccountAnalyticsTracker.trackEvent(this.account.logEventUseCase, "account-support-ended", null, 14);
                Unit unit2 = Unit.INSTANCE;
                ((CompletableDeferred) this.continuation).complete(unit2);
                return unit2;
            // Every kind other than 0 and 1, negatives included, logs setup-mfa-ended.
            default:
                AccountAnalyticsTracker.trackEvent(this.account.logEventUseCase, "setup-mfa-ended", null, 14);
                Unit unit3 = Unit.INSTANCE;
                ((CompletableDeferred) this.continuation).complete(unit3);
                return unit3;
        }
    }
}
