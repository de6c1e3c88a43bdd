package com.cylanix.libs.prirovo.ui.composables.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Chooses between two content lambdas. onTrue runs only when the flag is true and predicate
 * accepts the current state value. Otherwise onFalse runs.
 */
public final class ConditionalContent implements Function3 {
    public final Function1 predicate;
    public final c1_2 state;
    public final androidx.compose.runtime.internal.a_2 onTrue;
    public final androidx.compose.runtime.internal.a_2 onFalse;

    public ConditionalContent(Function1 predicate, c1_2 state, androidx.compose.runtime.internal.a_2 onTrue, androidx.compose.runtime.internal.a_2 onFalse) {
        this.predicate = predicate;
        this.state = state;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean state = (Boolean) p1;
        Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();
        // If flags & 6 is 0, g(state) adds 4 or 2. Only a result of 18 after & 19, with A(), takes
        // the R() branch.
        if ((((flags & 6) == 0 ? flags | (((p_2) composer).g(state) ? 4 : 2) : flags) & 19) == 18 && ((p_2) composer).A()) {
            ((p_2) composer).R();
        } else {
            d0_2 compositionLocals = q_2.a;
            int i = 0;
            // && skips the predicate when the flag is false. The predicate's result must be a
            // non-null Boolean, or the cast or unboxing throws.
            if (state && ((Boolean) this.predicate.invoke(this.state.getValue())).booleanValue()) {
                p_2 activeComposer = (p_2) composer;
                activeComposer.Y(-1914544120);
                // The state value is read again here and may differ from what predicate saw.
                // onFalse receives no state value.
                this.onTrue.invoke(this.state.getValue(), activeComposer, i);
                activeComposer.p(false);
            } else {
                p_2 activeComposer = (p_2) composer;
                activeComposer.Y(-1914488878);
                this.onFalse.invoke(activeComposer, i);
                activeComposer.p(false);
            }
        }
        return Unit.a;
    }
}
