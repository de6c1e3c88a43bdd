/*
 * Zero-argument Function0 that hands its stored payload to one of three static targets chosen by
 * selector: a ChatFeedViewModel for 0, a Function0 for 1, and a Function1 for any other value.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatFeedSupplierRouter implements Function0 {
    public final int selector;
    /**
     * Typed Object so one field can hold all three payload kinds; a payload that does not match
     * the selector fails only when invoke casts it.
     */
    public final Object payload;

    public ChatFeedSupplierRouter(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ChatFeedScreenKt$ChatFeedRoute$4.onSendTypingEvent((ChatFeedViewModel) payload);
            case 1:
                return ChatFeedScreenKt.invokeOnExit((Function0) payload);
            default:
                return ChatFeedScreenKt.navigateToOptions((Function1) payload);
        }
    }
}
