/*
 * Bridges a call by method name into the plugin's coroutine scope: invoke takes a method name and
 * a CompletableDeferred, launches a coroutine in the plugin's coroutineScope and returns Unit at
 * once.
 */
package com.cylanix.libs.location.errorlauncher.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MappedFunctionHandler implements Function2 {
    public final GeolocationTroubleshooterPlugin plugin;

    public MappedFunctionHandler(GeolocationTroubleshooterPlugin geolocationTroubleshooterPlugin) {
        this.plugin = geolocationTroubleshooterPlugin;
    }

    @Override
    public final Object invoke(Object method, Object data) {
        String m = (String) method;
        CompletableDeferred d = (CompletableDeferred) data;
        // With an empty extra context and default start, the block runs with the scope's own
        // context, and invoke returns before that block finishes; wrong argument types throw
        // ClassCastException first.
        BuildersKt.launch(
                this.plugin.coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new GeolocationTroubleshooterPlugin$mappedFunctions$1$1(this.plugin, m, d, null));
        return Unit.INSTANCE;
    }
}
