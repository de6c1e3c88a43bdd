/*
 * Composable content lambda for markdown with two entry points. Kind 0 renders a markdown root for
 * a Modifier and text, and kind 1 renders a table row for text and an a_2 value. Each constructor
 * fixes its own kind. Both paths forward the same flag, changedFlags and defaultFlags, along with
 * the Composer and changed mask that Compose passes to invoke.
 */
package com.salesforce.android.smi.ui.internal.common.markdown;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownTableKt;

import kotlin.jvm.functions.Function2;

import se.a_2;

public final class MarkdownComposableLambda implements Function2 {
    public final boolean flag;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Holds a Modifier when kind is 0 and an a_2 when kind is 1. invoke casts it to match the
     * kind, so the two always agree as long as only these constructors set them.
     */
    public final Object target;
    public final String text;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public MarkdownComposableLambda(Modifier modifier, String text, boolean flag, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.target = modifier;
        this.text = text;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public MarkdownComposableLambda(String text, a_2 node, boolean flag, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.text = text;
        this.target = node;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return MarkdownRootKt.invokeMarkdownRoot((Modifier) this.target, this.text, this.flag, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            default:
                return InternalMarkdownTableKt.invokeTableRow(this.text, (a_2) this.target, this.flag, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
        }
    }
}
