package com.salesforce.android.smi.ui.internal.screens.options;


import androidx.compose.runtime.MutableState;
import com.salesforce.android.smi.ui.internal.SMIGlobalState;

import kotlin.jvm.functions.Function0;

/* Shared no-argument callback; lambdaId selects which lambda body runs. */
public final class ConversationOptionsStateInvoker implements Function0 {
    public final int lambdaId;
    public final Object captured;

    /**
     * For id 0 the captured object must be an MutableState, and for any other id an SMIGlobalState. The
     * cast is checked only when invoke runs, not when the object is built.
     */
    public ConversationOptionsStateInvoker(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ConversationOptionsRouteKt$ConversationOptionsScreen$1.onClickMenuItem$showLeaveDialog((MutableState) this.captured);
            default:
                return ConversationOptionsRouteKt.ConversationOptionsScreen$lambda$3$lambda$2((SMIGlobalState) this.captured);
        }
    }
}
