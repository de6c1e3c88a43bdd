package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;


import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class SemanticsMapperRouter implements Function1 {
    public final int selector;
    public SemanticsMapperRouter(int selector) { this.selector = selector; }
    /**
     * p0's type depends on selector. It is a List for 0; a String for 1, 3, 5, 7, 10 and 11; an
     * Integer for 2, 4, 6 and 8; and a SemanticsPropertyReceiver for 9 and anything past 11. A wrong type throws
     * ClassCastException.
     */
    @Override public final Object invoke(Object p0) {
        return selector == 0 ? ComposableSingletons$BottomSheetMenuKt$7.onAttachmentsSelected((List) p0)
                : selector == 1 ? ComposableSingletons$BottomSheetMenuKt$7.onMessageSent((String) p0)
                : selector == 2 ? ComposableSingletons$InputFieldAttachmentsKt$1.onRemoveAttachment((Integer) p0)
                : selector == 3 ? ComposableSingletons$RichInputFieldKt$1.onTextChanged((String) p0)
                : selector == 4 ? ComposableSingletons$RichInputFieldKt$1.onRemoveAttachment((Integer) p0)
                : selector == 5 ? ComposableSingletons$RichInputFieldKt$2.onTextChanged((String) p0)
                : selector == 6 ? ComposableSingletons$RichInputFieldKt$2.onRemoveAttachment((Integer) p0)
                : selector == 7 ? ComposableSingletons$RichInputFieldKt$3.onTextChanged((String) p0)
                : selector == 8 ? ComposableSingletons$RichInputFieldKt$3.onRemoveAttachment((Integer) p0)
                : selector == 9 ? ChatFeedInputBarKt.applySemantics((SemanticsPropertyReceiver) p0)
                : selector == 10 ? ChatFeedInputBarKt.onTextChanged((String) p0)
                : selector == 11 ? ChatFeedInputBarKt.onTextSent((String) p0)
                : InputFieldAttachmentsKt.applySemantics((SemanticsPropertyReceiver) p0);
    }
}
