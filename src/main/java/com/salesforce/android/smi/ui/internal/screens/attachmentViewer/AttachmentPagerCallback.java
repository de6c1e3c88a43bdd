package com.salesforce.android.smi.ui.internal.screens.attachmentViewer;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class AttachmentPagerCallback implements Function1 {
    public final Object captured;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public AttachmentPagerCallback(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 and 1 both take a Float with the same captured state and differ only in which
        // pager hook runs. Any other kind expects a String and a SemanticsPropertyReceiver.
        switch (this.kind) {
            case 0:
                return AttachmentViewerScreenKt$AttachmentPager$1.setPagerEnabledOnSettle((MutableState) this.captured, (Float) value);
            case 1:
                return AttachmentViewerScreenKt$AttachmentPager$1.setPagerEnabledOnScroll((MutableState) this.captured, (Float) value);
            default:
                return AttachmentViewerScreenKt.setContentDescription((String) this.captured, (SemanticsPropertyReceiver) value);
        }
    }
}
