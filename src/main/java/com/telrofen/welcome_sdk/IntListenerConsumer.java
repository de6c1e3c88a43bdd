/*
 * Unboxes each Integer it receives and passes it, with the stored OnboardingListener, to an
 * IncodeWelcome notify method: index 0 to one, any other index to the other.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.functions.Consumer;

public final class IntListenerConsumer implements Consumer {
    public final int caseIndex;
    public final IncodeWelcome.OnboardingListener listener;

    public IntListenerConsumer(IncodeWelcome.OnboardingListener listener, int i) {
        this.caseIndex = i;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            // A null or non-Integer value fails here with a NullPointerException or
            // ClassCastException, before the listener sees anything.
            case 0: IncodeWelcome.notifyListenerValueCase0(this.listener, ((Integer) obj).intValue());
                return;
            default: IncodeWelcome.notifyListenerValueDefault(this.listener, ((Integer) obj).intValue());
        }
    }
}
