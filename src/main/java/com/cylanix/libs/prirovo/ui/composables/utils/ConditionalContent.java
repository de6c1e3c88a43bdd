/*
 * Takes a boolean flag, a Composer and change flags. It shows onTrue with the current state value
 * only when the flag is true and the predicate accepts that value, and shows onFalse otherwise.
 * Each branch sits in its own replace group with a separate key, so switching branches replaces
 * the composition rather than reusing it.
 */
package com.cylanix.libs.prirovo.ui.composables.utils;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConditionalContent implements Function3 {
    public final Function1 predicate;
    public final State state;
    public final ComposableLambda onTrue;
    public final ComposableLambda onFalse;

    public ConditionalContent(Function1 predicate, State state, ComposableLambda onTrue, ComposableLambda onFalse) {
        this.predicate = predicate;
        this.state = state;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object flagValue, Object composerValue, Object flagsValue) {
        boolean state = (Boolean) flagValue;
        Composer composer = (Composer) composerValue;
        int flags = ((Number) flagsValue).intValue();
        // The body is skipped only when the boolean is unchanged (adding 2), the bits under mask
        // 19 equal 18, and the composer is skipping.
        if ((((flags & 6) == 0 ? flags | (composer.changed(state) ? 4 : 2) : flags) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean traceInProgress = ComposerKt.isTraceInProgress();
            int i = 0;
            // The predicate runs only when the flag is true. The state is read again inside the
            // branch, so onTrue gets the value current at that moment.
            if (state && ((Boolean) this.predicate.invoke(this.state.getValue())).booleanValue()) {
                Composer activeComposer = composer;
                activeComposer.startReplaceGroup(-1914544120);
                this.onTrue.invoke(this.state.getValue(), activeComposer, i);
                activeComposer.endReplaceGroup();
            } else {
                Composer activeComposer = composer;
                activeComposer.startReplaceGroup(-1914488878);
                this.onFalse.invoke(activeComposer, i);
                activeComposer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
