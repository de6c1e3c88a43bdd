package com.cylanix.libs.coremodules.regions.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

// Web functions mapped by CoreRegionsWebViewPlugin; classId selects which one runs.
public final class RegionsPluginFunction implements Function2 {
    public final int classId;
    public final CoreRegionsWebViewPlugin plugin;

    public RegionsPluginFunction(CoreRegionsWebViewPlugin coreRegionsWebViewPlugin, int classId) {
        this.classId = classId;
        this.plugin = coreRegionsWebViewPlugin;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches pass plugin.scope and a PluginExceptionHandler built from the same
        // resolver and plugin.gson to B_2.A. They differ only in the coroutine body,
        // mappedFunctions$1$1 versus $2$1. invoke returns Unit.INSTANCE right after that call.
        switch (this.classId) {
            case 0:
                String payload = (String) p0;
                CompletableDeferred resolver = (CompletableDeferred) p1;
                BuildersKt.launch(this.plugin.scope, new PluginExceptionHandler(resolver, this.plugin.gson), CoroutineStart.DEFAULT, new CoreRegionsWebViewPlugin$mappedFunctions$1$1(this.plugin, payload, resolver, null));
                return Unit.INSTANCE;
            default:
                String payload2 = (String) p0;
                CompletableDeferred resolver2 = (CompletableDeferred) p1;
                BuildersKt.launch(this.plugin.scope, new PluginExceptionHandler(resolver2, this.plugin.gson), CoroutineStart.DEFAULT, new CoreRegionsWebViewPlugin$mappedFunctions$2$1(this.plugin, payload2, resolver2, null));
                return Unit.INSTANCE;
        }
    }
}
