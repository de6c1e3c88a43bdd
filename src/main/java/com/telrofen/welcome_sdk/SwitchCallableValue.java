/*
 * Holds one value behind a Callable and, when called, hands it to one of two static helpers chosen
 * by the int fixed at construction, returning that helper's result.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.UploadEventsRequest;

import java.util.List;
import java.util.concurrent.Callable;

// Calls the handler selected by kind with the stored value.
public final class SwitchCallableValue implements Callable {
    public final Object value;
    public final int kind;

    public SwitchCallableValue(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Object obj = this.value;
        // Kind 0 casts the value to UploadEventsRequest and any other kind casts it to List, so a
        // mismatched value throws ClassCastException when call runs.
        switch (i) {
            case 0:
                return IncodeWelcome$29.c((UploadEventsRequest) obj);
            default:
                return PriroVoNavigator.d((List) obj);
        }
    }
}
