package com.cylanix.libs.prirovo.di;

import com.cylanix.libs.prirovo.state.PriroVoInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Each invoke builds a fresh block for the captured state and hands it, with the captured scope,
 * to B_2.A.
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
        // A new block object is made on every call, so repeated invocations never share one block
        // instance.
        PriroVoComposableComponentKt$rememberPriroVoComposableComponent$1$1$1 block = new PriroVoComposableComponentKt$rememberPriroVoComposableComponent$1$1$1(state,
                null);
        // Launches the block in the scope with the default context and start mode
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        // Returns Unit because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
