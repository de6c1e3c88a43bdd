/*
 * Adapts a GetDeviceMarkerUseCase callback to one of several Session handlers. The handler is
 * chosen by an integer kind fixed at construction, and the incoming value is passed together with
 * the stored target.
 */
package com.telrofen.welcome_sdk.functions;

import functional.GetDeviceMarkerUseCase;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements GetDeviceMarkerUseCase {
    public final Object target;
    public final int kind;

    public SwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // kind selects which Session handler receives the value and the target
    @Override // functional.GetDeviceMarkerUseCase
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kinds 0 to 4 cast target to Function1 and pass it after the value. Any other kind,
        // negatives included, casts target to Session and passes it first. A target of the wrong
        // type fails with ClassCastException at the cast.
        switch (i) {
            case 0:
                Session$2$5.a(obj, (Function1) obj2);
                return;
            case 1:
                Session$4.a(obj, (Function1) obj2);
                return;
            case 2:
                Session.e(obj, (Function1) obj2);
                return;
            case 3:
                Session.c(obj, (Function1) obj2);
                return;
            case 4:
                Session.f(obj, (Function1) obj2);
                return;
            default:
                Session.d((Session) obj2, obj);
                return;
        }
    }
}
