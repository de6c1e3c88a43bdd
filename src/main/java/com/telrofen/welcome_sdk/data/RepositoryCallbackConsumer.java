/*
 * Serves as an RxJava Consumer for a Disposable. Variant 0 selects invokeCallback, 1 selects
 * notifyCallback, and any other value falls through to runCallback. Each of these receives the
 * stored Function0 together with the cast Disposable.
 */
package com.telrofen.welcome_sdk.data;

import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

// Hands the received value and a callback to the repository handler picked by variant.
public final class RepositoryCallbackConsumer implements Consumer {
    public final int variant;
    public final Function0 callback;

    public RepositoryCallbackConsumer(int i, Function0 function0) {
        this.variant = i;
        this.callback = function0;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        Function0 function0 = this.callback;
        // The cast throws ClassCastException if the stream delivers anything other than a
        // Disposable, before any handler runs.
        Disposable disposableHandle = (Disposable) obj;
        switch (i) {
            case 0:
                IncodeWelcomeRepository.invokeCallback(function0, disposableHandle);
                break;
            case 1:
                IncodeWelcomeRepository.notifyCallback(function0, disposableHandle);
                break;
            default:
                IncodeWelcomeRepository.runCallback(function0, disposableHandle);
                break;
        }
    }
}
