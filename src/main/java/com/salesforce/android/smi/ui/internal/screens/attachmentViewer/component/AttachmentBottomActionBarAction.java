/*
 * Zero-argument actions for the attachment bottom bar, each holding a target and a payload. Kind 0
 * navigates to the chat feed with a FileAsset, kind 1 hands a String to a snack-bar callback, and
 * any other kind shares a FileAsset through a Context.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component;

import android.content.Context;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentBottomActionBarAction implements Function0 {
    public final Object target;
    public final Object payload;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    /**
     * Used for kinds 0 and 1. Pass a FileAsset as value for kind 0 and a String for kind 1, since
     * invoke casts payload by kind.
     */
    public AttachmentBottomActionBarAction(Function1 callback, Object value, int i) {
        this.kind = i;
        this.target = callback;
        this.payload = value;
    }

    /**
     * Sets kind 2, which falls to the share branch. Here target holds the Context rather than a
     * callback.
     */
    public AttachmentBottomActionBarAction(FileAsset fileAsset, Context context) {
        this.kind = 2;
        this.payload = fileAsset;
        this.target = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AttachmentBottomActionBarKt.navigateToChatFeed((Function1) this.target, (FileAsset) this.payload);
            case 1:
                return AttachmentBottomActionBarKt.invokeSnackBarCallback((String) this.payload, (Function1) this.target);
            default:
                return AttachmentBottomActionBarKt.shareAttachment((FileAsset) this.payload, (Context) this.target);
        }
    }
}
