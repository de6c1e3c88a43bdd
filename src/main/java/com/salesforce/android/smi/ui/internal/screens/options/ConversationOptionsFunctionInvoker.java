/*
 * Runs one of two no-argument lambda bodies, and each receives the Function1 stored at
 * construction. Id 0 calls navController_delegate$lambda$0, and every other id calls
 * ConversationOptionsRoute$lambda$3$lambda$2.
 */
package com.salesforce.android.smi.ui.internal.screens.options;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Shared no-argument callback; lambdaId selects which lambda body runs. */
public final class ConversationOptionsFunctionInvoker implements Function0 {
    public final int lambdaId;
    public final Function1 callback;

    public ConversationOptionsFunctionInvoker(Function1 callback, int i) {
        this.lambdaId = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ConversationOptionsRouteKt.navController_delegate$lambda$0(this.callback);
            // Any id other than 0, negative ones included, selects this body.
            default:
                return ConversationOptionsRouteKt.ConversationOptionsRoute$lambda$3$lambda$2(this.callback);
        }
    }
}
