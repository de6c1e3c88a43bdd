/*
 * Captures ten values for an Icon call and repeats the call when the composer invokes the lambda.
 * All three $id branches make the same Icon call, so $id does not change the output. Each branch
 * forces bit 0 of the stored $$changed before updateChangedFlags and passes $$default on
 * unchanged.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $id;
    public final float $begin;
    public final float $bottom;
    /**
     * Not final and not set by the constructor, so it stays null unless assigned elsewhere; invoke
     * does not read it.
     */
    public String $contentDescription;
    public final float $end;
    public final boolean $isEnabled;
    public final long $labelBackgroundColor;
    public final String $prefix;
    public final Modifier $modifier;
    public final float $spaceSize;
    public final float $top;
    public final String $value;

    public LabelComposable(String value, boolean isEnabled, float begin, float end, float top, float bottom, float spaceSize, long labelBackgroundColor,  String prefix, Modifier modifier, int changed, int defaults, int id) {
        this.$id = id;
        this.$value = value;
        this.$isEnabled = isEnabled;
        this.$begin = begin;
        this.$end = end;
        this.$top = top;
        this.$bottom = bottom;
        this.$spaceSize = spaceSize;
        this.$labelBackgroundColor = labelBackgroundColor;
        this.$prefix = prefix;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$id) {
            case 0:
                // For example, a stored $$changed of 6 becomes 7 after the OR, and 7 stays 7.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PriroVoComposablesKt.Icon(this.$value, this.$isEnabled, this.$begin, this.$end, this.$top, this.$bottom, this.$spaceSize, this.$labelBackgroundColor, this.$prefix, this.$modifier, composer, updatedChanged, this.$$default);
                return Unit.INSTANCE;
            case 1:
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PriroVoComposablesKt.Icon(this.$value, this.$isEnabled, this.$begin, this.$end, this.$top, this.$bottom, this.$spaceSize, this.$labelBackgroundColor, this.$prefix, this.$modifier, composer, updatedChanged1, this.$$default);
                return Unit.INSTANCE;
            // Any id other than 0 or 1 lands here and makes the same call as the other branches.
            default:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PriroVoComposablesKt.Icon(this.$value, this.$isEnabled, this.$begin, this.$end, this.$top, this.$bottom, this.$spaceSize, this.$labelBackgroundColor, this.$prefix, this.$modifier, composer, updatedChanged2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
