/*
 * This callback takes no arguments, and kind decides what it does. Kind 0 passes onResult the
 * current value read from the shared MutableState. Kind 1 writes false into that state and then
 * passes false to onResult. Any other kind hands the same callback and state to
 * LeaveScreenDialogKt.f.
 */
package com.cylanix.libs.prirovo.ui.composables;


import androidx.compose.runtime.MutableState;
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeaveDialogAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final MutableState state;

    public LeaveDialogAction(Function1 onResult, int kind, MutableState state) {
        this.kind = kind;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean current = PriroVoComposablesKt.currentValue(this.state);
                this.onResult.invoke(current);
                return Unit.INSTANCE;
            case 1:
                Boolean b = Boolean.FALSE;
                // The state is written before onResult runs, so the callback already sees false in
                // the state.
                this.state.setValue(b);
                this.onResult.invoke(b);
                return Unit.INSTANCE;
            default:
                return LeaveScreenDialogKt.f(this.onResult, this.state);
        }
    }
}
