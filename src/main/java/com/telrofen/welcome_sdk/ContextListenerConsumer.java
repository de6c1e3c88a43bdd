/*
 * Captures a Context, FlowConfig, onboarding listener and IncodeWelcome at construction so an
 * RxJava Consumer can later forward each emitted item, together with all four, to the static
 * IncodeWelcome.F0.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;
import io.reactivex.functions.Consumer;

public final class ContextListenerConsumer implements Consumer {
    public final Context context;
    public final FlowConfig flowConfig;
    public final IncodeWelcome welcome;
    public final IncodeWelcome.OnboardingListener listener;

    public ContextListenerConsumer(IncodeWelcome incodeWelcome, Context context, FlowConfig flowConfig, IncodeWelcome.OnboardingListener onboardingListener) {
        this.welcome = incodeWelcome;
        this.context = context;
        this.flowConfig = flowConfig;
        this.listener = onboardingListener;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        Context context = this.context;
        IncodeWelcome.OnboardingListener onboardingListener = this.listener;
        // F0 takes the IncodeWelcome, FlowConfig and Context in that order, then the listener and
        // the item, which differs from the constructor's order.
        IncodeWelcome.F0(this.welcome, this.flowConfig, context, onboardingListener, obj);
    }
}
