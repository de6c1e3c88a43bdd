/*
 * RxJava Action whose target is cast by index: 0 expects an IncodeWelcome and any other index a
 * Session, so a mismatched target throws ClassCastException when run.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.functions.Action;

public final class TargetRunnable implements Action {
    public final int caseIndex;
    public final Object target;

    public TargetRunnable(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: IncodeWelcome.runWelcomeAction((IncodeWelcome) this.target);
                return;
            default: Session.runSessionAction((Session) this.target);
        }
    }
}
