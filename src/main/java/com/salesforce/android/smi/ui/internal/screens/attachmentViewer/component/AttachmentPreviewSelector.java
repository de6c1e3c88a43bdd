/*
 * One-argument callbacks with no captured state, picked by kind. Kinds 0 and 1 are the bottom-bar
 * preview handlers for a ChatFeedDestination and a String. Kinds 2 and 3 are Float value-change
 * handlers for the viewport and PDF pager singletons. Any other value is the PDF pager's zoom
 * no-op.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component;

import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination;

import kotlin.jvm.functions.Function1;

public final class AttachmentPreviewSelector implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public AttachmentPreviewSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return AttachmentBottomActionBarKt$AttachmentBottomActionBarPreview$1.handleNavigate((ChatFeedDestination) value);
            case 1:
                return AttachmentBottomActionBarKt$AttachmentBottomActionBarPreview$1.handleSnackBar((String) value);
            case 2:
                return ComposableSingletons$AttachmentViewportKt$1.onValueChange((Float) value);
            case 3:
                return ComposableSingletons$PdfPagerKt$1.onValueChange((Float) value);
            default:
                return PdfPagerKt.zoomChangeNoOp((Float) value);
        }
    }
}
