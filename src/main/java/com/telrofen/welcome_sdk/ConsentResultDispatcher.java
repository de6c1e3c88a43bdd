/*
 * Forwards each result it receives, with the captured Runnable, to one of three static
 * IncodeWelcome handlers; the case index fixed at construction picks the handler.
 */
package com.telrofen.welcome_sdk;

import androidx.core.util.Consumer;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;

public final class ConsentResultDispatcher implements Consumer {
    public final int caseIndex;
    public final Runnable runnable;

    public ConsentResultDispatcher(Runnable runnable, int i) {
        this.caseIndex = i;
        this.runnable = runnable;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0: IncodeWelcome.handleUserConsentResult(this.runnable, (UserConsentResult) obj);
                return;
            case 1: IncodeWelcome.handleAcceptVideoSelfieResult(this.runnable, (AcceptVideoSelfieResult) obj);
                return;
            // Every index other than 0 and 1, negative ones included, ends here, so obj must then
            // be a VideoConferenceResult or the cast throws ClassCastException.
            default: IncodeWelcome.handleVideoConferenceResult(this.runnable, (VideoConferenceResult) obj);
        }
    }
}
