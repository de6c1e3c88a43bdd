/*
 * Composable lambda that renders one String with a flags value through one of three functions
 * picked by kind. Kind 0 is the markdown root preview, 1 is the transfer-requested routing entry,
 * and any other value is the system text entry. The Composer and changed mask from Compose are
 * cast and passed through unchanged.
 */
package com.salesforce.android.smi.ui.internal.common.markdown;

import androidx.compose.runtime.Composer;

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageRoutingResultEntryKt;
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntryKt;

import kotlin.jvm.functions.Function2;

public final class MarkdownEntryComposableLambda implements Function2 {
    /**
     * Passed to every target as its second argument, ahead of the Composer.
     */
    public final int flags;
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final String text;

    public MarkdownEntryComposableLambda(String str, int flags, int kind) {
        this.kind = kind;
        this.text = str;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return MarkdownRootKt.invokeMarkdownRootPreview(this.text, this.flags, (Composer) composer, (Integer) changed);
            case 1:
                return SystemMessageRoutingResultEntryKt.renderTransferRequestedEntry(this.text, this.flags, (Composer) composer, (Integer) changed);
            default:
                return SystemMessageTextEntryKt.renderSystemText(this.text, this.flags, (Composer) composer, (Integer) changed);
        }
    }
}
