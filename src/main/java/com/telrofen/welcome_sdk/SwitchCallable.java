/*
 * Defers one of two IncodeWelcome helpers behind a Callable, so the work runs only when call is
 * invoked, on whatever thread the caller uses.
 */
package com.telrofen.welcome_sdk;

import java.util.concurrent.Callable;

// Calls the IncodeWelcome handler selected by kind.
public final class SwitchCallable implements Callable {
    public final IncodeWelcome welcome;
    public final int kind;

    public SwitchCallable(IncodeWelcome incodeWelcome, int i) {
        this.kind = i;
        this.welcome = incodeWelcome;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        IncodeWelcome incodeWelcome = this.welcome;
        // Kind 0 returns IncodeWelcome.R1's result; every other kind returns P0's.
        switch (i) {
            case 0:
                return IncodeWelcome.R1(incodeWelcome);
            default:
                return IncodeWelcome.P0(incodeWelcome);
        }
    }
}
