package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The type of captured depends on the variant: 0 expects a MutableFloatState, 1 a String, and any other value a
 * Pair. A mismatched pairing fails with ClassCastException on the first invoke, not at
 * construction.
 */
public final class SemanticsApplyLambda implements Function1 {
    public final int variant;
    public final Object captured;

    public SemanticsApplyLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return AttachmentRenderingKt$AttachmentRendering$8$1.shouldDetectGesture((MutableFloatState) this.captured, (PointerEvent) argument);
            case 1:
                return InboundFooterKt.applyContentSemantics((String) this.captured, (SemanticsPropertyReceiver) argument);
            default:
                return OutboundFooterKt.invokeFooterIconSemantics((Pair) this.captured, (SemanticsPropertyReceiver) argument);
        }
    }
}
