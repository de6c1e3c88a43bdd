/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that sends each item and that
 * function to one of thirty static IncodeWelcome helpers. The int fixed at construction picks the
 * helper for the object's whole life. accept stores nothing and returns nothing, so all effects
 * belong to the helper. Unlike FunctionSwitchConsumer, every branch here, default included,
 * targets IncodeWelcome itself.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Forwards the value to the IncodeWelcome handler selected by kind.
public final class SwitchConsumer implements Consumer {
    /**
     * Passed unchanged as the helper's second argument; accept never invokes it directly.
     */
    public final Function1 function;
    /**
     * Final and unchecked, so a kind outside 0 to 29 is accepted at construction.
     */
    public final int kind;

    /**
     * Takes the function before the kind, matching the other Function1-based switch classes here.
     */
    public SwitchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Each listed kind maps to a distinct helper, so changing a case number reroutes every
        // instance built with that kind.
        switch (i) {
            case 0:
                IncodeWelcome.Y(obj, function1);
                return;
            case 1:
                IncodeWelcome.W0(obj, function1);
                return;
            case 2:
                IncodeWelcome.L(obj, function1);
                return;
            case 3:
                IncodeWelcome.F(obj, function1);
                return;
            case 4:
                IncodeWelcome.P(obj, function1);
                return;
            case 5:
                IncodeWelcome.H2(obj, function1);
                return;
            case 6:
                IncodeWelcome.N1(obj, function1);
                return;
            case 7:
                IncodeWelcome.h(obj, function1);
                return;
            case 8:
                IncodeWelcome.B1(obj, function1);
                return;
            case 9:
                IncodeWelcome.f(obj, function1);
                return;
            case 10:
                IncodeWelcome.v2(obj, function1);
                return;
            case 11:
                IncodeWelcome.K1(obj, function1);
                return;
            case 12:
                IncodeWelcome.g1(obj, function1);
                return;
            case 13:
                IncodeWelcome.X0(obj, function1);
                return;
            case 14:
                IncodeWelcome.D(obj, function1);
                return;
            case 15:
                IncodeWelcome.s1(obj, function1);
                return;
            case 16:
                IncodeWelcome.t2(obj, function1);
                return;
            case 17:
                IncodeWelcome.B0(obj, function1);
                return;
            case 18:
                IncodeWelcome.z2(obj, function1);
                return;
            case 19:
                IncodeWelcome.n2(obj, function1);
                return;
            case 20:
                IncodeWelcome.y2(obj, function1);
                return;
            case 21:
                IncodeWelcome.A2(obj, function1);
                return;
            case 22:
                IncodeWelcome.e(obj, function1);
                return;
            case 23:
                IncodeWelcome.C1(obj, function1);
                return;
            case 24:
                IncodeWelcome.d(obj, function1);
                return;
            case 25:
                IncodeWelcome.y1(obj, function1);
                return;
            case 26:
                IncodeWelcome.a0(obj, function1);
                return;
            case 27:
                IncodeWelcome.l0(obj, function1);
                return;
            case 28:
                IncodeWelcome.t0(obj, function1);
                return;
            // Kind 29 and any unlisted value, for example 30 or -1, run IncodeWelcome.R2.
            default:
                IncodeWelcome.R2(obj, function1);
                return;
        }
    }
}
