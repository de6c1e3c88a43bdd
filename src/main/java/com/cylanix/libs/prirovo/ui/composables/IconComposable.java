/*
 * Repeats a Divider call with the stored color. invoke ignores the incoming value and passes the
 * stored $$changed first and flags derived from the constant 49 second.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {

    public final int $$changed;
    public final long $color;

    /**
     * Only color and changed are kept; defaults is not stored.
     */
    public IconComposable(long color, int changed, int defaults) {
        this.$color = color;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(49);
        PriroVoComposablesKt.Divider(this.$$changed, updatedChanged, this.$color, composer);
        return Unit.INSTANCE;
    }
}
