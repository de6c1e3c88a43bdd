package com.cylanix.core.libs.accountterms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Variants 0 and 1 complete the deferred with false; 2 and any other value complete it with Unit.
 */
public final class AcceptTermsAction implements Function0 {
    // Selects which completion this action performs.
    public final int variant;
    public final CompletableDeferred deferred;

    /**
     * The deferred must be a CompletableDeferred, or invoke throws ClassCastException.
     */
    public AcceptTermsAction(CompletableDeferred deferred, int i) {
        this.variant = i;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        CompletableDeferred deferred = this.deferred;
        switch (i) {
            case 0:
                ((CompletableDeferred) deferred).complete(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((CompletableDeferred) deferred).complete(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((CompletableDeferred) deferred).complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CompletableDeferred) deferred).complete(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
