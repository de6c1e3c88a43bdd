/*
 * A Function2 that draws a spacer in the stored color, calling Spacer2 for kind 0 and Spacer for
 * any other kind. The incoming Integer is only checked for null, and updateChangedFlags(1) is
 * passed on in its place.
 */
package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final int kind;
    /**
     * A packed color value, passed unchanged to whichever spacer is called.
     */
    public final long color;

    public SwitchableContentLambda(long color, int mask, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                PriroVoComposablesKt.Spacer2(this.color, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PriroVoComposablesKt.Spacer(this.color, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
