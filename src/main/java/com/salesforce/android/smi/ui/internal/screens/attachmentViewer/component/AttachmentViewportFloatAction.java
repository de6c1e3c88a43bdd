/*
 * Three-argument zoom callback that keeps one Function1. invoke unboxes the first and third
 * arguments from Float and casts the second to Offset. It then forwards them with the callback to
 * the zoomChanged helper of AttachmentViewportKt$AttachmentViewport$1 for kind 0, or of $3 for any
 * other value.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AttachmentViewportFloatAction implements Function3 {
    public final Function1 callback;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public AttachmentViewportFloatAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // A null first or third argument throws NullPointerException during unboxing,
                // before the helper runs.
                return AttachmentViewportKt$AttachmentViewport$1.zoomChanged(this.callback, ((Float) first).floatValue(), (Offset) second, ((Float) third).floatValue());
            default:
                return AttachmentViewportKt$AttachmentViewport$3.zoomChanged(this.callback, ((Float) first).floatValue(), (Offset) second, ((Float) third).floatValue());
        }
    }
}
