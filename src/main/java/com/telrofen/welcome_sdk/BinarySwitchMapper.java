/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction, routing each apply call through a
 * static helper picked by the int fixed at construction.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiFunction;

// Combines two values with the handler selected by kind.
public final class BinarySwitchMapper implements BiFunction {
    public final Function2 function;
    public final int kind;

    public BinarySwitchMapper(int i, Function2 function2) {
        this.kind = i;
        this.function = function2;
    }

    @Override // BiFunction
    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        Function2 function2 = this.function;
        // Only kind 0 uses SetIntPreferenceEdit$5.d; every other value, negative included, uses
        // IncodeWelcome.R.
        switch (i) {
            case 0:
                return SetIntPreferenceEdit$5.d(function2, obj, obj2);
            default:
                return IncodeWelcome.R(function2, obj, obj2);
        }
    }
}
