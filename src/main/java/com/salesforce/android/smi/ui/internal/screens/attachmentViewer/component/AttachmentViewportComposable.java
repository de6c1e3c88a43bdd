/*
 * Composable content lambda that carries every argument of an attachment view call: the modifier,
 * file, listener, action, text and both flag masks. When Compose invokes it with a Composer and
 * changed mask, it passes all of them in the same order to one of two targets. Kind 0 goes to the
 * file-based viewport bridge, and any other value goes to updatePdfPager.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentViewportComposable implements Function2 {
    public final File file;
    public final Modifier modifier;
    public final Function0 action;
    public final Function1 listener;
    public final int changedFlags;
    public final int defaultFlags;
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final String text;

    /**
     * Kind comes last, after both flag masks; any value other than 0 selects the PDF pager.
     */
    public AttachmentViewportComposable(Modifier modifier, File file, Function1 listener, Function0 action, String str, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.file = file;
        this.listener = listener;
        this.action = action;
        this.text = str;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return AttachmentViewportKt.attachmentViewportFileBridge(this.modifier, this.file, this.listener, this.action, this.text, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            default:
                return PdfPagerKt.updatePdfPager(this.modifier, this.file, this.listener, this.action, this.text, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
        }
    }
}
