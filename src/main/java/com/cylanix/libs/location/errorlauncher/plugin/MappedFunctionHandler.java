package com.cylanix.libs.location.errorlauncher.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.B_2;
import kotlinx.coroutines.o_2;

/**
 * Function2 that takes a method name and a data object and hands both, with the plugin, to the
 * call below.
 */
public final class MappedFunctionHandler implements Function2 {
    public final GeolocationTroubleshooterPlugin plugin;

    public MappedFunctionHandler(GeolocationTroubleshooterPlugin geolocationTroubleshooterPlugin) {
        this.plugin = geolocationTroubleshooterPlugin;
    }

    @Override
    public final Object invoke(Object method, Object data) {
        String m = (String) method;
        o_2 d = (o_2) data;
        B_2.A(
                this.plugin.coroutineScope,
                null,
                null,
                new GeolocationTroubleshooterPlugin$mappedFunctions$1$1(this.plugin, m, d, null),
                3);
        return Unit.INSTANCE;
    }
}
