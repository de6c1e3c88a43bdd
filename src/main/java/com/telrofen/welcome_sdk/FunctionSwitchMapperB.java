package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

// Maps the value with the handler selected by kind.
public final class FunctionSwitchMapperB implements Function {
    public final Function1 function;
    public final int kind;

    public FunctionSwitchMapperB(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // 0 and 1 go to Session, 2 to 5 to SetIntPreferenceEdit, and 6 to 13 to
        // PriroVoNavigator. The handler's return value is the mapped value.
        switch (i) {
            case 0:
                return Session.G(obj, function1);
            case 1:
                return Session.J(obj, function1);
            case 2:
                return SetIntPreferenceEdit.d(obj, function1);
            case 3:
                return SetIntPreferenceEdit.a(obj, function1);
            case 4:
                return SetIntPreferenceEdit.b(obj, function1);
            case 5:
                return SetIntPreferenceEdit.c(obj, function1);
            case 6:
                return PriroVoNavigator.j(obj, function1);
            case 7:
                return PriroVoNavigator.f(obj, function1);
            case 8:
                return PriroVoNavigator.b(obj, function1);
            case 9:
                return PriroVoNavigator.h(obj, function1);
            case 10:
                return PriroVoNavigator.k(obj, function1);
            case 11:
                return PriroVoNavigator.a(obj, function1);
            case 12:
                return PriroVoNavigator.e(obj, function1);
            case 13:
                return PriroVoNavigator.c(obj, function1);
            // Kind 14 and every other unlisted value, negative included, call
            // PriroVoNavigator.m.
            default:
                return PriroVoNavigator.m(obj, function1);
        }
    }
}
