/*
 * Captures the arguments of a PriroVoButton call so the call can be repeated with a composer.
 * invoke casts the first argument to Composer, reads the incoming changed value without using it,
 * and calls PriroVoButton with the stored values. It returns Unit.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final int $$changed;
    /**
     * Holds a CustomButtonSize while $textStyle holds a CustomButtonStyle; they go to
     * PriroVoButton in that positional order.
     */
    public final CustomButtonSize $colors;
    public final boolean $enabled;
    public final ImageVector $icon;
    public final MutableInteractionSource $interactionSource;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final CustomButtonStyle $textStyle;
    public final String $text;

    public ButtonComposable(Modifier modifier, CustomButtonStyle customButtonStyle, CustomButtonSize customButtonSize, boolean enabled, Function0 onClick, String text, ImageVector icon, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.$modifier = modifier;
        this.$textStyle = customButtonStyle;
        this.$colors = customButtonSize;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$text = text;
        this.$icon = icon;
        this.$interactionSource = interactionSource;
        // Receives the defaults argument, which reaches PriroVoButton as its last parameter; the
        // changed parameter is not stored.
        this.$$changed = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Derived from the constant 1 rather than the incoming value, so every repeat passes the
        // same flags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        PriroVoComposablesKt.PriroVoButton(this.$modifier, this.$textStyle, this.$colors, this.$enabled, this.$onClick, this.$text, this.$icon, this.$interactionSource, composer, updatedChanged, this.$$changed);
        return Unit.INSTANCE;
    }
}
