/*
 * Picks one of two argument-free preview lambda bodies by id and returns its result. No value is
 * captured.
 */
package com.salesforce.android.smi.ui.internal.screens.options;

import kotlin.jvm.functions.Function0;

/* Shared no-argument preview callback; lambdaId selects which lambda body runs. */
public final class ConversationOptionsPreviewThunk implements Function0 {
    public final int lambdaId;

    public ConversationOptionsPreviewThunk(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ConversationOptionsRouteKt$ConversationOptionsScreenPreview$1.invoke$lambda$1();
            // Every id except 0 runs invoke$lambda$0, so id 1 and id 0 call the bodies in reverse
            // numeric order.
            default:
                return ConversationOptionsRouteKt$ConversationOptionsScreenPreview$1.invoke$lambda$0();
        }
    }
}
