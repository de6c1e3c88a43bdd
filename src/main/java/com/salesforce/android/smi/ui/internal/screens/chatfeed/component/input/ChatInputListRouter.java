/*
 * Adapts three one-argument callbacks to Function1, with the stored value playing a different role
 * for each selector.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class ChatInputListRouter implements Function1 {
    public final int selector;
    public final Object value;
    public ChatInputListRouter(Object value, int selector) { this.selector = selector; this.value = value; }
    @Override public final Object invoke(Object p0) {
        // Selector 0 needs an Integer p0 and a List value. Selector 1 needs a List in both, passed
        // with value first. Any other value needs a String p0 and a Function1 value.
        return selector == 0 ? ChatFeedInputBarKt.onAttachmentRemoved((Integer) p0, (List) value)
                : selector == 1 ? ChatFeedInputBarKt.onAttachmentsAdded((List) value, (List) p0)
                : RichInputFieldKt.onRichTextChanged((String) p0, (Function1) value);
    }
}
