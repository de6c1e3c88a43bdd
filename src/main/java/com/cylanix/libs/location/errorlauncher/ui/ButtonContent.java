/*
 * Restartable Compose content for the three button styles: each instance holds an onClick callback
 * and a variant, and invoke re-runs the matching button composable with the composer it is given.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final int variant;
    public final Function0 $onClick;

    // The first argument is not used; the second selects the variant.
    public ButtonContent(int i, int i2, Function0 function0) {
        this.variant = i2;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function0 function0 = this.$onClick;
        // Variant 0 draws PrimaryButton, 1 draws SecondaryButton, and every other value, such as 2
        // or -1, falls through to TertiaryButton.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ErrorLauncherComposablesKt.PrimaryButton(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ErrorLauncherComposablesKt.SecondaryButton(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ErrorLauncherComposablesKt.TertiaryButton(function0, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
