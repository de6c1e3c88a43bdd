/*
 * Two-argument pointer callback that keeps a close action. Each call casts its arguments to a
 * PointerInputChange and a Float, then passes them with the action to onTapInvokeClose and returns
 * its result.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer;


import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PointerDragHandler implements Function2 {
    public final Function0 callback;

    public PointerDragHandler(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object pointer, Object amount) {
        return AttachmentViewerScreenKt$AttachmentViewerScreen$2$1$1.onTapInvokeClose(callback, (PointerInputChange)pointer, (Float)amount);
    }
}
