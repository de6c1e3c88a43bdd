/*
 * Adapts AndroidX's Consumer so a module result can be routed to an onboarding listener. accept
 * casts the item to the result type that kind implies and passes it, with the stored callback and
 * IncodeWelcome, to the matching static IncodeWelcome helper. The callback is typed Object because
 * kind decides whether it is a listener (kinds 0 to 4) or a Consumer.
 */
package com.telrofen.welcome_sdk;

import androidx.core.util.Consumer;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;

// Passes a module result to the callback, choosing the handler by kind.
public final class ListenerResultConsumer implements Consumer {
    /**
     * Cast only at use time, so a callback that does not match the kind throws ClassCastException
     * when accept runs, not at construction.
     */
    public final Object callback;
    public final IncodeWelcome welcome;
    public final int kind;

    /**
     * General form; the caller must pair kind with a callback of the matching type.
     */
    public ListenerResultConsumer(Object obj, IncodeWelcome incodeWelcome, int i) {
        this.kind = i;
        this.callback = obj;
        this.welcome = incodeWelcome;
    }

    /**
     * Fixes kind 3, so accept will cast each item to IdInfoResult and call IncodeWelcome.f2.
     */
    public ListenerResultConsumer(IncodeWelcome incodeWelcome, IncodeWelcome.OnboardingListener onboardingListener) {
        this.kind = 3;
        this.welcome = incodeWelcome;
        this.callback = onboardingListener;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object callback = this.callback;
        IncodeWelcome incodeWelcome = this.welcome;
        // Kinds 0 to 4 expect, in turn, VideoSelfieResult, CurpValidationResult, IdProcessResult,
        // IdInfoResult and NfcScanResult; only kind 3 passes the IncodeWelcome before the
        // listener.
        switch (i) {
            case 0:
                IncodeWelcome.G1((IncodeWelcome.OnboardingListener) callback, incodeWelcome, (VideoSelfieResult) obj);
                return;
            case 1:
                IncodeWelcome.B2((IncodeWelcome.OnboardingListener) callback, incodeWelcome, (CurpValidationResult) obj);
                return;
            case 2:
                IncodeWelcome.d2((IncodeWelcome.OnboardingListener) callback, incodeWelcome, (IdProcessResult) obj);
                return;
            case 3:
                IncodeWelcome.f2(incodeWelcome, (IncodeWelcome.OnboardingListener) callback, (IdInfoResult) obj);
                return;
            case 4:
                IncodeWelcome.h2((IncodeWelcome.OnboardingListener) callback, incodeWelcome, (NfcScanResult) obj);
                return;
            // Any other kind treats callback as a Consumer rather than a listener and passes obj
            // uncast.
            default:
                IncodeWelcome.J0((Consumer) callback, incodeWelcome, obj);
                return;
        }
    }
}
