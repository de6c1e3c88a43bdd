/*
 * Restartable content for a piece of text with a modifier: variant 0 re-runs MessageText and every
 * other variant re-runs SupportingText, both with the captured string, modifier and changed mask.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent implements Function2 {
    public final int variant;
    public final String message;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor takes the string, the modifier, then the changed mask, with the variant
     * last, which is not the field order.
     */
    public ErrorMessageContent(String str, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.message = str;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Modifier modifier = this.modifier;
        String str = this.message;
        int i2 = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The captured mask gets its lowest bit set before being passed on, so 2 becomes
                // 3; the Integer argument is only null-checked.
                ErrorLauncherComposablesKt.MessageText(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ErrorLauncherComposablesKt.SupportingText(str, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
