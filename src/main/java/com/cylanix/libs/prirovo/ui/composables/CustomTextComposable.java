/*
 * Repeats a CasedText call with eleven stored values and three masks when the composer invokes it.
 * CasedText receives both changed masks. The first has bit 0 forced on before updateChangedFlags,
 * the second goes through updateChangedFlags as stored, and $$default is passed on unchanged.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.style.TextAlign;

public final class CustomTextComposable implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final long $color;
    public final CustomTextCase $fontCase;
    public final TextStyle $fontFamily;
    public final Function1 $onTextLayout;
    public final Modifier $modifier;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $minLines;
    public final int $maxLines;
    /**
     * Typed TextAlign despite its name; $fontFamily likewise holds a TextStyle, and both go to
     * CasedText in that order.
     */
    public final TextAlign $style;
    public final String $text;

    public CustomTextComposable(String text, Modifier modifier, long color, TextAlign style, int overflow, boolean softWrap, int minLines, int maxLines, Function1 onTextLayout, TextStyle fontFamily, CustomTextCase customTextCase, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$style = style;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$onTextLayout = onTextLayout;
        this.$fontFamily = fontFamily;
        this.$fontCase = customTextCase;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // For example, a stored 0 becomes 1 before the update, and a value that already has bit 0
        // set is unchanged by the OR.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        PriroVoComposablesKt.CasedText(this.$text, this.$modifier, this.$color, this.$style, this.$overflow, this.$softWrap, this.$minLines, this.$maxLines, this.$onTextLayout, this.$fontFamily, this.$fontCase, composer, updatedChanged, updatedChanged1, this.$$default);
        return Unit.INSTANCE;
    }
}
