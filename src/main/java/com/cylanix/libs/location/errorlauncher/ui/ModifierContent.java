/*
 * Restartable content that re-runs ContentBlock with a captured modifier, default value and
 * changed mask.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final int $default;
    public final Modifier $modifier;
    public final int $changed;

    public ModifierContent(Modifier modifier, int i, int i2) {
        this.$default = i;
        this.$modifier = modifier;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ContentBlock takes the composer before the default value, unlike the constructor order;
        // the mask gets its lowest bit set, so 0 becomes 1.
        ErrorLauncherComposablesKt.ContentBlock(this.$modifier, composer, this.$default, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
