/*
 * Runnable that notifies the stored OnboardingListener through one of three static IncodeWelcome
 * methods; indexes 0 and 1 have their own, and any other index uses notifyListenerDefault. Each
 * run repeats the same call, since no field changes between runs.
 */
package com.telrofen.welcome_sdk;

public final class ListenerRunnable implements Runnable {
    public final int caseIndex;
    public final IncodeWelcome.OnboardingListener listener;

    public ListenerRunnable(IncodeWelcome.OnboardingListener listener, int i) {
        this.caseIndex = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                IncodeWelcome.notifyListenerCase0(this.listener);
                return;
            case 1: IncodeWelcome.notifyListenerCase1(this.listener);
                return;
            default:
                IncodeWelcome.notifyListenerDefault(this.listener);
                return;
        }
    }
}
