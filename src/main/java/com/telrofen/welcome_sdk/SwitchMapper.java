/*
 * Pairs a stored target with each mapped item: apply casts the target to the type its kind expects
 * and returns the chosen helper's result.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;
import io.reactivex.functions.Function;

// Maps the value with the handler selected by kind, using the stored target.
public final class SwitchMapper implements Function {
    public final Object target;
    public final int kind;

    public SwitchMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Kind 0 needs an OnDeviceGeolocationResult, 1 an IncodeWelcome, and any other an
        // OnboardingRequestFactory; a target of the wrong type throws ClassCastException on the
        // first apply, not at construction.
        switch (i) {
            case 0:
                return IncodeWelcome$31.a((OnDeviceGeolocationResult) target, obj);
            case 1:
                return IncodeWelcome.p2((IncodeWelcome) target, obj);
            default:
                return PriroVoNavigator.g((OnboardingRequestFactory) target, obj);
        }
    }
}
