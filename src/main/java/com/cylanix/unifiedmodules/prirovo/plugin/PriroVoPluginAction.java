/*
 * Turns a two-argument call, a String and a CompletableDeferred, into a coroutine launched on the
 * plugin's scope, with kind picking which of two coroutine bodies runs. The call returns Unit at
 * once without waiting, and the deferred goes both to the handler, which supplies the coroutine
 * context, and to the body.
 */
package com.cylanix.unifiedmodules.prirovo.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PriroVoPluginAction implements Function2 {
    public final int kind;
    public final PriroVoPlugin plugin;

    public PriroVoPluginAction(PriroVoPlugin priroVoPlugin, int i) {
        this.kind = i;
        this.plugin = priroVoPlugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String str = (String) obj;
        CompletableDeferred deferred = (CompletableDeferred) obj2;
        PriroVoPlugin priroVoPlugin = this.plugin;
        switch (i) {
            case 0:
                BuildersKt.launch(priroVoPlugin.scope, priroVoPlugin.handler.contextFor(deferred), CoroutineStart.DEFAULT, new PriroVoPlugin$mappedFunctions$1$1(priroVoPlugin, deferred, null));
                return Unit.INSTANCE;
            // Any kind other than 0 launches the second body, started right away under
            // CoroutineStart.DEFAULT.
            default:
                BuildersKt.launch(priroVoPlugin.scope, priroVoPlugin.handler.contextFor(deferred), CoroutineStart.DEFAULT, new PriroVoPlugin$mappedFunctions$2$1(priroVoPlugin, deferred, null));
                return Unit.INSTANCE;
        }
    }
}
