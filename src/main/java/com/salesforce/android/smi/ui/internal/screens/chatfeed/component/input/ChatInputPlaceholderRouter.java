/*
 * Exposes four onSend handlers, one per placeholder or singleton class, as a single Function2 that
 * takes a String and a List.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class ChatInputPlaceholderRouter implements Function2 {
    public final int selector;
    public ChatInputPlaceholderRouter(int selector) { this.selector = selector; }
    @Override public final Object invoke(Object p0, Object p1) {
        // No state is captured, so both arguments are cast straight through. Selector 3, and any
        // value past 2 or below 0, reaches ComposableSingletons$ChatFeedInputBarKt$3.
        return selector == 0 ? ChatFeedInputBarKt$ChatFeedInputBarPlaceholder$1.onSend((String) p0, (List) p1)
                : selector == 1 ? ComposableSingletons$ChatFeedInputBarKt$1.onSend((String) p0, (List) p1)
                : selector == 2 ? ComposableSingletons$ChatFeedInputBarKt$2.onSend((String) p0, (List) p1)
                : ComposableSingletons$ChatFeedInputBarKt$3.onSend((String) p0, (List) p1);
    }
}
