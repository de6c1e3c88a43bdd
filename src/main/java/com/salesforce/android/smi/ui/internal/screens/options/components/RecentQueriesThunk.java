/*
 * Wraps a Function1 and an int index into a no-argument callback that runs the recent-queries
 * lambda body.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecentQueriesThunk implements Function0 {
    public final Function1 onClick;
    public final int index;

    public RecentQueriesThunk(Function1 onClick, int i) {
        this.onClick = onClick;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Function1 onClick = this.onClick;
        int i = this.index;
        // The target takes the index first and the function second, the reverse of the
        // constructor's order.
        return SearchPanelKt$RecentQueries$1$1$1.invoke$lambda$2(i, onClick);
    }
}
