/*
 * Wraps a FaceEventListener as an RxJava Action; run takes no input and calls one of four static
 * IncodeWelcome notify methods, chosen by the case index fixed at construction.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.FaceEventListener;
import io.reactivex.functions.Action;

public final class FaceEventRunnable implements Action {
    public final int caseIndex;
    public final FaceEventListener listener;

    public FaceEventRunnable(FaceEventListener listener, int i) {
        this.caseIndex = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: IncodeWelcome.notifyFaceEventCase0(this.listener);
                return;
            case 1: IncodeWelcome.notifyFaceEventCase1(this.listener);
                return;
            case 2: IncodeWelcome.notifyFaceEventCase2(this.listener);
                return;
            // Reached for any index outside 0 to 2.
            default: IncodeWelcome.notifyFaceEventDefault(this.listener);
        }
    }
}
