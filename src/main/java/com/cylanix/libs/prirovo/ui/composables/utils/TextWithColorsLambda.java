/*
 * A Function2 that holds the arguments for ComposeUtils.HtmlText. On each call with a Composer, it
 * passes them on with updateChangedFlags(1) as the changed flags and the stored flags as the last
 * argument.
 */
package com.cylanix.libs.prirovo.ui.composables.utils;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextWithColorsLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * A size that may be null, passed as is to HtmlText.
     */
    public final Integer textSize;
    public final long color;
    public final long backgroundColor;
    public final int maxLines;
    /**
     * Passed to HtmlText after the changed flags. Unlike those, it is fixed when the object is
     * built.
     */
    public final int flags;

    public TextWithColorsLambda(String text, Modifier modifier, Integer textSize, long color, long backgroundColor, int maxLines, int mask, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.textSize = textSize;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming Integer is only checked for null. The changed flags sent on always come
        // from updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeUtils.HtmlText(
                this.text,
                this.modifier,
                this.textSize,
                this.color,
                this.backgroundColor,
                this.maxLines,
                composer,
                changed,
                this.flags
        );
        return Unit.INSTANCE;
    }
}
