/*
 * Adapts an AccountUser function to one of four Session handlers, chosen by the kind fixed at
 * construction, and returns that handler's result unchanged.
 */
package com.telrofen.welcome_sdk.functions;

import functional.AccountUser;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements AccountUser {
    public final Function1 function;
    public final int kind;

    public SwitchFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // kind selects which Session handler receives the value and the function
    @Override // functional.AccountUser
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kinds 0, 1 and 2 match explicitly, and every other value, including negatives, falls to
        // the default branch. The stored function is always passed after the value.
        switch (i) {
            case 0:
                return Session$2.a(obj, function1);
            case 1:
                return Session.b(obj, function1);
            case 2:
                return Session.g(obj, function1);
            default:
                return Session.a(obj, function1);
        }
    }
}
