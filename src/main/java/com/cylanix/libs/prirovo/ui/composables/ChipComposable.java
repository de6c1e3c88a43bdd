/*
 * Repeats a Label call with the stored text, size, color, description and modifier. invoke ignores
 * the incoming value, builds flags from the stored $$changed with bit 0 set, and passes $$default
 * through unchanged.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {

    public final int $$changed;
    public final int $$default;
    public final long $backgroundColor;
    public final String $contentDescription;
    public final float $height;
    public final Modifier $modifier;
    public final String $text;
    public final float $width;

    public ChipComposable(
            String text, float width, float height, long backgroundColor, String contentDescription, Modifier modifier,
            int changed, int defaults) {
        this.$text = text;
        this.$width = width;
        this.$height = height;
        this.$backgroundColor = backgroundColor;
        this.$contentDescription = contentDescription;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The OR sets bit 0 before the update: a stored 4 becomes 5, while a stored 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PriroVoComposablesKt.Label(this.$text, this.$width, this.$height, this.$backgroundColor, this.$contentDescription, this.$modifier, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
