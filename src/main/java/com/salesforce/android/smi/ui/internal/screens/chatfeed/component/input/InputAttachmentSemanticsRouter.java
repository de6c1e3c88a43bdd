package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input;


import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

// Wrapper class providing relevent handles for redirecting lambda expr.
public final class InputAttachmentSemanticsRouter implements Function1 {
    public final int selector;
    public final int index;
    /**
     * index goes unchanged to every target, and p0 must be a SemanticsPropertyReceiver. Selectors 0 to 2 pick their own
     * target, and any other value the last one.
     */
    public InputAttachmentSemanticsRouter(int index, int selector) { this.selector = selector; this.index = index; }
    @Override public final Object invoke(Object p0) {
        return selector == 0 ? InputFieldAttachmentsKt$InputFieldAttachments$3$1$1.applySemantics(index, (SemanticsPropertyReceiver) p0)
                : selector == 1 ? InputFieldAttachmentsKt$InputFieldAttachments$3$1$1$1$1$2$1$2.applySemantics(index, (SemanticsPropertyReceiver) p0)
                : selector == 2 ? InputFieldAttachmentsKt$InputFieldAttachments$3$1$1$1$1$3.applySemantics(index, (SemanticsPropertyReceiver) p0)
                : InputFieldAttachmentsKt$InputFieldAttachments$3$1$1$1$1$3$1.applySemantics(index, (SemanticsPropertyReceiver) p0);
    }
}
