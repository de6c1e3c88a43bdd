/*
 * A Function2 that stores the text, style, text case, modifier and color once. Each time it is
 * invoked with a Composer, it calls ComposeUtils.StyledText with them.
 */
package com.cylanix.libs.prirovo.ui.composables.utils;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cylanix.libs.prirovo.ui.composables.CustomTextCase;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final String text;
    public final TextStyle style;
    public final CustomTextCase textCase;
    public final Modifier modifier;
    /**
     * The color as a packed long, passed on as is.
     */
    public final long color;

    public StyledTextLambda(String text, TextStyle style, CustomTextCase textCase, Modifier modifier, long color, int mask) {
        this.text = text;
        this.style = style;
        this.textCase = textCase;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument must be a Composer; any other type fails this cast.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming Integer is not used. The value passed on always comes from RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments are passed on in constructor order, with the Composer and changed flags
        // last.
        ComposeUtils.StyledText(
                this.text,
                this.style,
                this.textCase,
                this.modifier,
                this.color,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
