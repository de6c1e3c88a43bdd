/*
 * Gathers eight stateless no-argument callbacks behind one Function0 keyed by selector. They are
 * attach clicks and dismissals from placeholder and singleton classes.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;

import kotlin.jvm.functions.Function0;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class ChatInputSupplierRouter implements Function0 {
    public final int selector;
    public ChatInputSupplierRouter(int selector) { this.selector = selector; }
    @Override public final Object invoke() {
        // Even selectors 0 to 6 call an onAttachClick and odd ones call an onDismiss. Selector 1
        // is the only one routed to the bottom sheet class, and 7 or any other value reaches the
        // last onDismiss.
        return selector == 0 ? ChatFeedInputBarKt$ChatFeedInputBarPlaceholder$1.onAttachClick()
                : selector == 1 ? ComposableSingletons$BottomSheetMenuKt$7.onDismiss()
                : selector == 2 ? ComposableSingletons$ChatFeedInputBarKt$1.onAttachClick()
                : selector == 3 ? ComposableSingletons$ChatFeedInputBarKt$1.onDismiss()
                : selector == 4 ? ComposableSingletons$ChatFeedInputBarKt$2.onAttachClick()
                : selector == 5 ? ComposableSingletons$ChatFeedInputBarKt$2.onDismiss()
                : selector == 6 ? ComposableSingletons$ChatFeedInputBarKt$3.onAttachClick()
                : ComposableSingletons$ChatFeedInputBarKt$3.onDismiss();
    }
}
