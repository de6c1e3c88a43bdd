/*
 * This callback takes no arguments, reads from a LoadedBalances and hands the result to onChange.
 * Mode 0 sends the inverted visibility flag, and any other mode sends the balance details
 * MenuAction.
 */
package com.cylanix.libs.prirovo.ui.composables;

import model.MenuAction;

import com.cylanix.libs.prirovo.state.LoadedBalances;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCallbackAction implements Function0 {
    public final int mode;
    public final Function1 onChange;
    public final LoadedBalances state;

    public StateCallbackAction(Function1 onChange, LoadedBalances state, int mode) {
        this.mode = mode;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Inverts visibility: a visible state sends false and a hidden one sends true.
                Boolean b = !this.state.getVisible();
                this.onChange.invoke(b);
                return Unit.INSTANCE;
            default:
                MenuAction balanceDetailsAction = this.state.getBalanceDetailsAction();
                this.onChange.invoke(balanceDetailsAction);
                return Unit.INSTANCE;
        }
    }
}
