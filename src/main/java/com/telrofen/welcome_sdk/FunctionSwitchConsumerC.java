/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that, on each accept, passes the item
 * and the function to one of thirty static helpers chosen by the int fixed at construction. The
 * helpers live in IncodeWelcome, IncodeWelcome$55, IncodeWelcome$84 and SetIntPreferenceEdit$5.
 * accept keeps no state of its own and returns nothing, so every effect comes from the chosen
 * helper.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Forwards the value to the handler selected by kind.
public final class FunctionSwitchConsumerC implements Consumer {
    /**
     * Handed unchanged, as the second argument, to the selected helper on every call.
     */
    public final Function1 function;
    /**
     * Final selector; nothing checks its range, so any int is accepted.
     */
    public final int kind;

    /**
     * Same parameter order as FunctionSwitchConsumer: the function first, then the kind.
     */
    public FunctionSwitchConsumerC(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kinds 0 and 1 use IncodeWelcome$55, 2 uses IncodeWelcome$84, 3 uses
        // SetIntPreferenceEdit$5.f, and 4 to 28 use static methods of IncodeWelcome.
        switch (i) {
            case 0:
                IncodeWelcome$55.a(obj, function1);
                return;
            case 1:
                IncodeWelcome$55.b(obj, function1);
                return;
            case 2:
                IncodeWelcome$84.a(obj, function1);
                return;
            case 3:
                SetIntPreferenceEdit$5.f(obj, function1);
                return;
            case 4:
                IncodeWelcome.g0(obj, function1);
                return;
            case 5:
                IncodeWelcome.P2(obj, function1);
                return;
            case 6:
                IncodeWelcome.Y0(obj, function1);
                return;
            case 7:
                IncodeWelcome.E(obj, function1);
                return;
            case 8:
                IncodeWelcome.i0(obj, function1);
                return;
            case 9:
                IncodeWelcome.r(obj, function1);
                return;
            case 10:
                IncodeWelcome.j1(obj, function1);
                return;
            case 11:
                IncodeWelcome.K(obj, function1);
                return;
            case 12:
                IncodeWelcome.M(obj, function1);
                return;
            case 13:
                IncodeWelcome.y(obj, function1);
                return;
            case 14:
                IncodeWelcome.W1(obj, function1);
                return;
            case 15:
                IncodeWelcome.b2(obj, function1);
                return;
            case 16:
                IncodeWelcome.m0(obj, function1);
                return;
            case 17:
                IncodeWelcome.j0(obj, function1);
                return;
            case 18:
                IncodeWelcome.O1(obj, function1);
                return;
            case 19:
                IncodeWelcome.T(obj, function1);
                return;
            case 20:
                IncodeWelcome.l(obj, function1);
                return;
            case 21:
                IncodeWelcome.d1(obj, function1);
                return;
            case 22:
                IncodeWelcome.F2(obj, function1);
                return;
            case 23:
                IncodeWelcome.b1(obj, function1);
                return;
            case 24:
                IncodeWelcome.N2(obj, function1);
                return;
            case 25:
                IncodeWelcome.G2(obj, function1);
                return;
            case 26:
                IncodeWelcome.Q2(obj, function1);
                return;
            case 27:
                IncodeWelcome.b0(obj, function1);
                return;
            case 28:
                IncodeWelcome.q2(obj, function1);
                return;
            // Kind 29 and any other unlisted value, negative included, call IncodeWelcome.e0; kind
            // 40 or -1, for example, also lands here.
            default:
                IncodeWelcome.e0(obj, function1);
                return;
        }
    }
}
