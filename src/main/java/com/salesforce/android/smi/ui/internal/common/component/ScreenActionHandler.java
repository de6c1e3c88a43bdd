package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.salesforce.android.smi.common.api.Result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The captured value and argument types depend on kind: 0 takes a FocusManager, 1 takes a String title, and
 * any other value takes a Function0 run on a Result.
 */
public final class ScreenActionHandler implements Function1 {
    public final Object captured;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public ScreenActionHandler(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                return ScreenScaffoldKt$ScreenScaffold$2$1.clearFocusOnTap((FocusManager) captured, (Offset) value);
            case 1:
                return LeaveScreenDialogKt.applyTitleSemantics((String) captured, (SemanticsPropertyReceiver) value);
            default:
                return LeaveScreenDialogKt.invokeOnConfirmResult((Function0) captured, (Result) value);
        }
    }
}
