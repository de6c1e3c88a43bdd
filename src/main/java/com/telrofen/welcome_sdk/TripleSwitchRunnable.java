/*
 * Holds an IncodeWelcome and three untyped arguments so an RxJava Action can later run one of
 * three IncodeWelcome helpers, casting each argument to the type that kind implies. The general
 * constructor takes kind last; a second constructor fixes kind 1 for the SelfieScan case.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;

import com.telrofen.welcome_sdk.data.IntegrationType;
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.functions.Action;

// Runs the IncodeWelcome handler selected by kind with the stored arguments.
public final class TripleSwitchRunnable implements Action {
    public final Object secondArgument;
    public final Object thirdArgument;
    public final int kind;
    public final IncodeWelcome welcome;
    public final Object firstArgument;

    public TripleSwitchRunnable(IncodeWelcome incodeWelcome, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.welcome = incodeWelcome;
        this.firstArgument = obj;
        this.secondArgument = obj2;
        this.thirdArgument = obj3;
    }

    /**
     * The SelfieScan goes into secondArgument and the Context into firstArgument, so run's kind 1
     * casts line up even though the parameters arrive in a different order.
     */
    public TripleSwitchRunnable(SelfieScan selfieScan, IncodeWelcome incodeWelcome, Context context, SelfieScanDelegate delegate) {
        this.kind = 1;
        this.secondArgument = selfieScan;
        this.welcome = incodeWelcome;
        this.firstArgument = context;
        this.thirdArgument = delegate;
    }

    @Override // Action
    public final void run() {
        int i = this.kind;
        Object secondArgument = this.secondArgument;
        Object thirdArgument = this.thirdArgument;
        Object firstArgument = this.firstArgument;
        IncodeWelcome incodeWelcome = this.welcome;
        // Kind 0 expects Context, FlowConfig and OnboardingListener; kind 1 expects Context,
        // SelfieScan and SelfieScanDelegate; any other kind expects an OnboardingSessionListener,
        // SessionConfig and IntegrationType.
        switch (i) {
            case 0:
                IncodeWelcome$99.a(incodeWelcome, (Context) firstArgument, (FlowConfig) secondArgument, (IncodeWelcome.OnboardingListener) thirdArgument);
                return;
            case 1:
                // O takes the SelfieScan first and the IncodeWelcome second, unlike the other two
                // helpers, which take the IncodeWelcome first.
                IncodeWelcome.O((SelfieScan) secondArgument, incodeWelcome, (Context) firstArgument, (SelfieScanDelegate) thirdArgument);
                return;
            default:
                IncodeWelcome.m(incodeWelcome, (OnboardingSessionListener) firstArgument, (SessionConfig) secondArgument, (IntegrationType) thirdArgument);
                return;
        }
    }
}
