/*
 * Adapts a responsible gaming plugin's mapped functions to a Kotlin two-argument function that
 * takes a JSON string and a CompletableDeferred. Each call parses the string into a
 * ResponsibleGamingDTO with the plugin's Gson, then launches a coroutine in the plugin's scope
 * that gets the DTO and the deferred. The context comes from getHandler.contextFor built on that
 * same deferred. The constructor's index picks one of three coroutine bodies, and any index but 0
 * or 1 runs the third.
 */
package com.cylanix.unifiedmodules.responsiblegaming.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineStart;

public final class ResponsibleGamingPluginHandler implements Function2 {
    // Selects which mapped plugin function this handler runs.
    public final int functionIndex;
    public final ResponsibleGamingPlugin context;

    public ResponsibleGamingPluginHandler(ResponsibleGamingPlugin plugin, int i) {
        this.functionIndex = i;
        this.context = plugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument of the wrong type throws ClassCastException here, before parsing or
        // launching.
        CompletableDeferred deferred = (CompletableDeferred) obj2;
        String str = (String) obj;
        switch (this.functionIndex) {
            case 0:
                ResponsibleGamingPlugin plugin = this.context;
                // Parsing runs on the caller's thread before launch, so malformed JSON throws out
                // of invoke rather than inside the coroutine.
                ResponsibleGamingDTO dto = plugin.gson.fromJson(str, ResponsibleGamingDTO.class);
                BuildersKt.launch(plugin.coroutineScope, plugin.getHandler.contextFor(deferred), CoroutineStart.DEFAULT, new ResponsibleGamingPlugin$mappedFunctions$1$1(this.context, dto, deferred, null));
                break;
            case 1:
                ResponsibleGamingPlugin plugin2 = this.context;
                ResponsibleGamingDTO dto2 = plugin2.gson.fromJson(str, ResponsibleGamingDTO.class);
                BuildersKt.launch(plugin2.coroutineScope, plugin2.getHandler.contextFor(deferred), CoroutineStart.DEFAULT, new ResponsibleGamingPlugin$mappedFunctions$2$1(this.context, dto2, deferred, null));
                break;
            default:
                ResponsibleGamingPlugin plugin3 = this.context;
                ResponsibleGamingDTO dto3 = plugin3.gson.fromJson(str, ResponsibleGamingDTO.class);
                BuildersKt.launch(plugin3.coroutineScope, plugin3.getHandler.contextFor(deferred), CoroutineStart.DEFAULT, new ResponsibleGamingPlugin$mappedFunctions$3$1(this.context, dto3, deferred, null));
                break;
        }
        // Returns as soon as the coroutine is launched, without waiting for it.
        return Unit.INSTANCE;
    }
}
