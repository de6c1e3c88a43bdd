/*
 * Zero-argument callbacks with no captured state. Kind 0 runs the viewport singleton's onClick,
 * kind 1 the PDF pager singleton's onClick, and any other value PdfPagerKt.noopUnitAction,
 * returning whatever each one gives.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component;

import kotlin.jvm.functions.Function0;

public final class AttachmentSingletonSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public AttachmentSingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$AttachmentViewportKt$1.onClick();
            case 1:
                return ComposableSingletons$PdfPagerKt$1.onClick();
            default:
                return PdfPagerKt.noopUnitAction();
        }
    }
}
