/*
 * Stores an owner and two arguments as plain Objects. When the RxJava Action runs, it casts them
 * to the types the kind implies and then calls one of three static helpers.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.modules.ScanModuleType;
import io.reactivex.functions.Action;

// Runs the handler selected by kind with the stored owner and arguments.
public final class SwitchRunnableTriple implements Action {
    public final Object firstArgument;
    public final Object secondArgument;
    public final int kind;
    public final Object owner;

    /**
     * Parameter order is owner, kind, then the two arguments, unlike TripleSwitchRunnable, which
     * puts kind last.
     */
    public SwitchRunnableTriple(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.firstArgument = obj2;
        this.secondArgument = obj3;
    }

    @Override // Action
    public final void run() {
        int i = this.kind;
        Object owner = this.owner;
        Object secondArgument = this.secondArgument;
        Object firstArgument = this.firstArgument;
        // Kind 0 expects an IncodeWelcome, a String and an OnboardingListener; kind 1 an
        // IncodeWelcome, an OnboardingSessionListener and a SessionConfig; any other kind a
        // GetDeviceMarkerUseCase, a String and a ScanModuleType. A mismatch throws
        // ClassCastException when run is called.
        switch (i) {
            case 0:
                IncodeWelcome$53.a((IncodeWelcome) owner, (String) firstArgument, (IncodeWelcome.OnboardingListener) secondArgument);
                return;
            case 1:
                IncodeWelcome.V0((IncodeWelcome) owner, (OnboardingSessionListener) firstArgument, (SessionConfig) secondArgument);
                return;
            default:
                GetDeviceMarkerUseCase.a((GetDeviceMarkerUseCase) owner, (String) firstArgument, (ScanModuleType) secondArgument);
                return;
        }
    }
}
