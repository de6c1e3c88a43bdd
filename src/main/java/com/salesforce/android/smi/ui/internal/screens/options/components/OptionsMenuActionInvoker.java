package com.salesforce.android.smi.ui.internal.screens.options.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/* Shared one-argument callback; lambdaId selects which lambda body runs. */
public final class OptionsMenuActionInvoker implements Function1 {
    public final int lambdaId;
    public final Object captured;

    /**
     * For ids 0 and 1 the captured object must be the String given to a content description
     * helper. For any other id it must be an MutableState, and the call argument must then be a Boolean.
     */
    public OptionsMenuActionInvoker(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return ClientMenuKt.applyClientMenuContentDescription((String) this.captured, (SemanticsPropertyReceiver) obj);
            case 1:
                return SearchPanelKt.applySearchPanelContentDescription((String) this.captured, (SemanticsPropertyReceiver) obj);
            default:
                return SearchPanelKt.SearchPanel$lambda$34$lambda$20$lambda$12((MutableState) this.captured, (Boolean) obj);
        }
    }
}
