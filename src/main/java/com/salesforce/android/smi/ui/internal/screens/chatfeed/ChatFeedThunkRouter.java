/*
 * Zero-argument Function0 with no captured state that forwards to one of four static methods of
 * the two chat feed preview lambdas; selectors 0 to 2 are explicit and any other value runs the
 * screen preview's noOpDismiss.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed;

import kotlin.jvm.functions.Function0;

public final class ChatFeedThunkRouter implements Function0 {
    public final int selector;

    public ChatFeedThunkRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The loading preview uses 0 and 1 while the screen preview uses 2 and the default, in the
        // opposite dismiss and action order.
        switch (selector) {
            case 0:
                return ChatFeedScreenKt$ChatFeedLoadingScreenPreview$1.noOpDismiss();
            case 1:
                return ChatFeedScreenKt$ChatFeedLoadingScreenPreview$1.noOpAction();
            case 2:
                return ChatFeedScreenKt$ChatFeedScreenPreview$1.noOpAction();
            default:
                return ChatFeedScreenKt$ChatFeedScreenPreview$1.noOpDismiss();
        }
    }
}
