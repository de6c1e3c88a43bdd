/*
 * Wraps a Kotlin one-argument function as an RxJava Function. apply passes the item and the
 * function to one of thirty static helpers and returns that helper's value as the mapped item. The
 * int fixed at construction picks the helper, so one class serves map steps across IncodeWelcome,
 * IncodeWelcome$Companion$1, SetIntPreferenceEdit$5 and its nested classes, the DelayedOnboarding
 * mappers, OnboardingLoader and OnboardingSessionHandler.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

// Maps the value with the handler selected by kind.
public final class FunctionSwitchMapper implements Function {
    /**
     * Passed unchanged to the chosen helper; apply never calls it directly.
     */
    public final Function1 function;
    /**
     * Read on each apply and never range-checked, so any int is valid input.
     */
    public final int kind;

    public FunctionSwitchMapper(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kind 0 uses IncodeWelcome$Companion$1, 1 to 4 the SetIntPreferenceEdit$5 family, 5 to 10
        // the DelayedOnboarding mappers, 11 OnboardingLoader, 12 to 27 IncodeWelcome and its
        // Companion, and 28 OnboardingSessionHandler.d.
        switch (i) {
            case 0:
                return IncodeWelcome$Companion$1.a(obj, function1);
            case 1:
                return SetIntPreferenceEdit$5.a(obj, function1);
            case 2:
                return SetIntPreferenceEdit$5.b(obj, function1);
            case 3:
                return SetIntPreferenceEdit$5$1.c(obj, function1);
            case 4:
                return SetIntPreferenceEdit$5$2.a(obj, function1);
            case 5:
                return DelayedOnboardingSyncAllMapper.a(obj, function1);
            case 6:
                return DelayedOnboardingItemSyncMapper.c(obj, function1);
            case 7:
                return DelayedOnboardingItemSyncMapper.a(obj, function1);
            case 8:
                return DelayedOnboardingEntryMapper.a(obj, function1);
            case 9:
                return DelayedOnboardingListMapper.a(obj, function1);
            case 10:
                return DelayedOnboardingSyncMapper.a(obj, function1);
            case 11:
                return OnboardingLoader.a(obj, function1);
            case 12:
                return IncodeWelcome.J(obj, function1);
            case 13:
                return IncodeWelcome.o1(obj, function1);
            case 14:
                return IncodeWelcome.j2(obj, function1);
            case 15:
                return IncodeWelcome.L2(obj, function1);
            case 16:
                return IncodeWelcome.F1(obj, function1);
            case 17:
                return IncodeWelcome.z1(obj, function1);
            case 18:
                return IncodeWelcome.S2(obj, function1);
            case 19:
                return IncodeWelcome.S(obj, function1);
            case 20:
                return IncodeWelcome.y0(obj, function1);
            case 21:
                return IncodeWelcome.Z0(obj, function1);
            case 22:
                return IncodeWelcome.z(obj, function1);
            case 23:
                return IncodeWelcome.Z(obj, function1);
            case 24:
                return IncodeWelcome.u0(obj, function1);
            case 25:
                return IncodeWelcome.f1(obj, function1);
            case 26:
                return IncodeWelcome.Q(obj, function1);
            case 27:
                return IncodeWelcome.Companion.c(obj, function1);
            case 28:
                return OnboardingSessionHandler.d(obj, function1);
            // Kind 29 and every unlisted value reach OnboardingSessionHandler.e, whose return
            // becomes the mapped item.
            default:
                return OnboardingSessionHandler.e(obj, function1);
        }
    }
}
