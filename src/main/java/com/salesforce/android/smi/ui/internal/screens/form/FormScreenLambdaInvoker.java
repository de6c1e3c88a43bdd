/*
 * Runs one of four no-argument lambda bodies and passes each the single object captured at
 * construction. Ids 0, 1 and 2 cast that object to a Function1, and any other id casts it to an
 * SMIGlobalState.
 */
package com.salesforce.android.smi.ui.internal.screens.form;

import com.salesforce.android.smi.ui.internal.SMIGlobalState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Shared no-argument callback; lambdaId selects which lambda body runs. */
public final class FormScreenLambdaInvoker implements Function0 {
    public final int lambdaId;
    public final Object captured;

    /**
     * The captured object comes first and the id second. Nothing checks the object's type until
     * invoke casts it.
     */
    public FormScreenLambdaInvoker(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return FormMessageScreenKt$FormMessageScreen$3.FormMessageScreen$lambda$2$lambda$1((Function1) this.captured);
            case 1:
                return FormMessageScreenKt.FormMessageScreen$lambda$3((Function1) this.captured);
            case 2:
                return FormMessageScreenKt.FormMessageScreen$lambda$5$lambda$4((Function1) this.captured);
            // Ids of 3 or higher, and negative ids, all land here and need an SMIGlobalState.
            default:
                return FormMessageScreenKt.FormMessageScreen$lambda$5((SMIGlobalState) this.captured);
        }
    }
}
