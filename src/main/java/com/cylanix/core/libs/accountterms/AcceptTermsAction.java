package com.cylanix.core.libs.accountterms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.o_2;
import kotlinx.coroutines.p_2;

/**
 * Variants 0 and 1 complete the deferred with false; 2 and any other value complete it with Unit.
 */
public final class AcceptTermsAction implements Function0 {
    // Selects which completion this action performs.
    public final int variant;
    public final o_2 deferred;

    /**
     * The deferred must be a p_2, or invoke throws ClassCastException.
     */
    public AcceptTermsAction(o_2 deferred, int i) {
        this.variant = i;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        o_2 deferred = this.deferred;
        switch (i) {
            case 0:
                ((p_2) deferred).R(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((p_2) deferred).R(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((p_2) deferred).R(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((p_2) deferred).R(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
