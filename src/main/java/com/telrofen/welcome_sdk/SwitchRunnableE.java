/*
 * Runs one of ten no-argument static helpers as an RxJava Action, chosen by the int fixed at
 * construction. The object carries no other state, so instances with equal kinds behave the same.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.functions.Action;

// Runs the static handler selected by kind.
public final class SwitchRunnableE implements Action {
    public final int kind;

    public SwitchRunnableE(int i) {
        this.kind = i;
    }

    @Override // Action
    public final void run() {
        // Kind 0 runs SetIntPreferenceEdit$5.h, 1 runs IncodeWelcome.U1, and 2 to 8 run Session
        // helpers; 9 and any unlisted kind run Session.D.
        switch (this.kind) {
            case 0:
                SetIntPreferenceEdit$5.h();
                return;
            case 1:
                IncodeWelcome.U1();
                return;
            case 2:
                Session.A();
                return;
            case 3:
                Session.w();
                return;
            case 4:
                Session.I();
                return;
            case 5:
                Session.M();
                return;
            case 6:
                Session.H();
                return;
            case 7:
                Session.u();
                return;
            case 8:
                Session.B();
                return;
            default:
                Session.D();
                return;
        }
    }
}
