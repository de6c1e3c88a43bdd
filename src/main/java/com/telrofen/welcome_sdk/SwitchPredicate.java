package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Predicate;

// Tests the value with the handler selected by kind.
public final class SwitchPredicate implements Predicate {
    public final Function1 function;
    public final int kind;

    public SwitchPredicate(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // The handler's boolean is the test result. Only kinds 0 to 3 are listed, and any other
        // value uses PriroVoNavigator.i.
        switch (i) {
            case 0:
                return DelayedOnboardingSyncAllMapper.b(obj, function1);
            case 1:
                return IncodeWelcome.G0(obj, function1);
            case 2:
                return IncodeWelcome.o0(obj, function1);
            case 3:
                return GetDeviceMarkerUseCase.c(obj, function1);
            default:
                return PriroVoNavigator.i(obj, function1);
        }
    }
}
