/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that forwards each item and the
 * function to one of ten static helpers, eight in Session and two in GetDeviceMarkerUseCase,
 * picked by the int fixed at construction.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Forwards the value to the handler selected by kind.
public final class SwitchConsumerD implements Consumer {
    public final Function1 function;
    public final int kind;

    public SwitchConsumerD(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kinds 0 to 7 go to Session. Kind 8 goes to GetDeviceMarkerUseCase.d, and 9 and every
        // other value go to GetDeviceMarkerUseCase.b.
        switch (i) {
            case 0:
                Session.y(obj, function1);
                return;
            case 1:
                Session.F(obj, function1);
                return;
            case 2:
                Session.E(obj, function1);
                return;
            case 3:
                Session.x(obj, function1);
                return;
            case 4:
                Session.K(obj, function1);
                return;
            case 5:
                Session.C(obj, function1);
                return;
            case 6:
                Session.a(obj, function1);
                return;
            case 7:
                Session.b(obj, function1);
                return;
            case 8:
                GetDeviceMarkerUseCase.d(obj, function1);
                return;
            // The catch-all also covers negative kinds and any kind above 9.
            default:
                GetDeviceMarkerUseCase.b(obj, function1);
                return;
        }
    }
}
