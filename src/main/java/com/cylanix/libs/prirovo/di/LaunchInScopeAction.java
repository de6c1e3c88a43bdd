package com.cylanix.libs.prirovo.di;

import com.cylanix.libs.prirovo.state.PriroVoInput;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Each invoke launches, in the captured scope, the dismissal of the captured state's modal.
 */
public final class LaunchInScopeAction implements Function0 {
    public final CoroutineScope scope;
    public final PriroVoInput state;

    public LaunchInScopeAction(CoroutineScope scope, PriroVoInput state) {
        this.scope = scope;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The block waits for the hub's modal and dismisses it (PriroVoModalDismiss); each call
        // launches its own.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, continuation) ->
                        PriroVoModalDismissKt.priroVoModalDismiss(state, continuation));
        // Returns Unit because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
