/*
 * Runs one of two one-argument lambda bodies and passes it a value captured at construction plus
 * the call argument. Id 0 casts the captured value to a String and the argument to a
 * SemanticsPropertyReceiver. Any other id treats them as a FormMessageViewModel and a
 * SectionDirection.
 */
package com.salesforce.android.smi.ui.internal.screens.form;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection;

import kotlin.jvm.functions.Function1;

/* Shared one-argument callback; lambdaId selects which lambda body runs. */
public final class FormScreenActionInvoker implements Function1 {
    public final int lambdaId;
    public final Object captured;

    public FormScreenActionInvoker(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return FormMessageScreenKt$FormMessageScreen$3.applyContentDescription((String) this.captured, (SemanticsPropertyReceiver) obj);
            // Catches every id except 0. A captured object of the wrong type fails here with
            // ClassCastException, not at construction.
            default:
                return FormMessageScreenKt.onMoveSection((FormMessageViewModel) this.captured, (SectionDirection) obj);
        }
    }
}
