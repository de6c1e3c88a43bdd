/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer whose accept hands each item and the
 * function to one of thirty static helpers spread over IncodeWelcome, its Companion,
 * OnboardingListenerAdapter, OnboardingSessionHandler and Session. The int given at construction
 * fixes the helper for the object's lifetime, so one class can stand in for many small callbacks.
 * accept keeps no state and returns nothing, so any effect comes from the chosen helper.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Forwards the value to the handler selected by kind.
public final class FunctionSwitchConsumer implements Consumer {
    /**
     * Passed unchanged as the second argument of whichever helper kind selects; accept never
     * invokes it directly.
     */
    public final Function1 function;
    /**
     * Read on every accept; it is final, so one instance always calls the same helper.
     */
    public final int kind;

    /**
     * Both arguments are stored as given with no range check, so any int is accepted here.
     */
    public FunctionSwitchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kinds 0 to 19 go to IncodeWelcome, 20 and 21 to its Companion, 22 to 25 to
        // OnboardingListenerAdapter, 26 and 27 to OnboardingSessionHandler, and 28 to Session.O.
        switch (i) {
            case 0:
                IncodeWelcome.t(obj, function1);
                return;
            case 1:
                IncodeWelcome.a2(obj, function1);
                return;
            case 2:
                IncodeWelcome.A1(obj, function1);
                return;
            case 3:
                IncodeWelcome.k(obj, function1);
                return;
            case 4:
                IncodeWelcome.M0(obj, function1);
                return;
            case 5:
                IncodeWelcome.f0(obj, function1);
                return;
            case 6:
                IncodeWelcome.I0(obj, function1);
                return;
            case 7:
                IncodeWelcome.A0(obj, function1);
                return;
            case 8:
                IncodeWelcome.A(obj, function1);
                return;
            case 9:
                IncodeWelcome.w(obj, function1);
                return;
            case 10:
                IncodeWelcome.H1(obj, function1);
                return;
            case 11:
                IncodeWelcome.m2(obj, function1);
                return;
            case 12:
                IncodeWelcome.M2(obj, function1);
                return;
            case 13:
                IncodeWelcome.E1(obj, function1);
                return;
            case 14:
                IncodeWelcome.U0(obj, function1);
                return;
            case 15:
                IncodeWelcome.W(obj, function1);
                return;
            case 16:
                IncodeWelcome.i2(obj, function1);
                return;
            case 17:
                IncodeWelcome.x2(obj, function1);
                return;
            case 18:
                IncodeWelcome.o2(obj, function1);
                return;
            case 19:
                IncodeWelcome.e1(obj, function1);
                return;
            case 20:
                IncodeWelcome.Companion.b(obj, function1);
                return;
            case 21:
                IncodeWelcome.Companion.a(obj, function1);
                return;
            case 22:
                OnboardingListenerAdapter.d(obj, function1);
                return;
            case 23:
                OnboardingListenerAdapter.b(obj, function1);
                return;
            case 24:
                OnboardingListenerAdapter.c(obj, function1);
                return;
            case 25:
                OnboardingListenerAdapter.a(obj, function1);
                return;
            case 26:
                OnboardingSessionHandler.a(obj, function1);
                return;
            case 27:
                OnboardingSessionHandler.b(obj, function1);
                return;
            case 28:
                Session.O(obj, function1);
                return;
            // Kind 29 and every unlisted value, negative or above 29, reach Session.L, so an
            // unexpected kind still runs this helper instead of throwing.
            default:
                Session.L(obj, function1);
                return;
        }
    }
}
