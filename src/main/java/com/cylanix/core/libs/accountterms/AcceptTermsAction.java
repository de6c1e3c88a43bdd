/*
 * Completes a CompletableDeferred when invoked and always returns Unit: variants 0 and 1 complete
 * it with false, and any other variant completes it with Unit.
 */
package com.cylanix.core.libs.accountterms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

public final class AcceptTermsAction implements Function0 {
    // Selects which completion this action performs.
    public final int variant;
    /**
     * Only the first completion takes effect, since complete does nothing once the deferred is
     * done, so invoking this action again leaves the stored value unchanged.
     */
    public final CompletableDeferred deferred;

    public AcceptTermsAction(CompletableDeferred deferred, int variant) {
        this.variant = variant;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        CompletableDeferred deferred = this.deferred;
        switch (variant) {
            case 0:
                deferred.complete(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                deferred.complete(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                deferred.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                deferred.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
