/*
 * Zero-argument callback for the attachment viewer holding one captured value whose type depends
 * on kind. Kind 0 toggles immersive mode on an ImmersibleScreenScope, 1 navigates to the chat feed
 * through SMIGlobalState, and any other value returns attachmentCount for a List. A captured value
 * of the wrong type throws ClassCastException only when invoked, not at construction.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer;

import com.salesforce.android.smi.ui.internal.SMIGlobalState;
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreenScope;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AttachmentViewerSupplier implements Function0 {
    public final Object captured;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public AttachmentViewerSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AttachmentViewerScreenKt$AttachmentViewerScreen$2.toggleImmersiveMode((ImmersibleScreenScope) this.captured);
            case 1:
                return AttachmentViewerScreenKt.navigateToChatFeed((SMIGlobalState) this.captured);
            default:
                return AttachmentViewerScreenKt.attachmentCount((List) this.captured);
        }
    }
}
