/*
 * Packages an IncodeWelcome, Context, FlowConfig and EventCallback as an RxJava Action so a flow
 * step can run later, using one of two IncodeWelcome helpers chosen by the int fixed at
 * construction.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;
import io.reactivex.functions.Action;

// Runs the flow handler selected by kind.
public final class SwitchRunnable implements Action {
    public final FlowConfig flowConfig;
    public final EventCallback callback;
    public final IncodeWelcome welcome;
    public final Context context;
    public final int kind;

    /**
     * Stores all four references as given, with no null check; kind comes last.
     */
    public SwitchRunnable(IncodeWelcome incodeWelcome, Context context, FlowConfig flowConfig, EventCallback eventCallback, int i) {
        this.kind = i;
        this.welcome = incodeWelcome;
        this.context = context;
        this.flowConfig = flowConfig;
        this.callback = eventCallback;
    }

    @Override // Action
    public final void run() {
        int i = this.kind;
        FlowConfig flowConfig = this.flowConfig;
        EventCallback eventCallback = this.callback;
        IncodeWelcome incodeWelcome = this.welcome;
        Context context = this.context;
        // Both helpers take the same four arguments in the same order; only kind 0 reaches O0, and
        // every other value, negative included, reaches IncodeWelcome.a.
        switch (i) {
            case 0:
                IncodeWelcome.O0(incodeWelcome, context, flowConfig, eventCallback);
                return;
            default:
                IncodeWelcome.a(incodeWelcome, context, flowConfig, eventCallback);
                return;
        }
    }
}
