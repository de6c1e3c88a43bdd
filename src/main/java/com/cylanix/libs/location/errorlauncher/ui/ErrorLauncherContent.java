/*
 * Captures every argument of one ErrorLauncherLayout call (message, default int, header slot,
 * retry callback, modifier, content lambda and both flag masks) so that invoke can repeat the call
 * with a new composer.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorLauncherContent implements Function2 {
    public final String $message;
    public final int $default;
    public final ErrorHeaderSlot $header;
    public final Function0 $onRetry;
    public final Modifier $modifier;
    public final ComposableLambda $content;
    public final int $changed;
    public final int $defaults;

    public ErrorLauncherContent(String str, int i, ErrorHeaderSlot errorHeaderSlot, Function0 function0, Modifier modifier, ComposableLambda content, int i2, int i3) {
        this.$message = str;
        this.$default = i;
        this.$header = errorHeaderSlot;
        this.$onRetry = function0;
        this.$modifier = modifier;
        this.$content = content;
        this.$changed = i2;
        this.$defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerI = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.$message;
        int i = this.$default;
        ErrorHeaderSlot errorHeaderSlot = this.$header;
        Function0 function0 = this.$onRetry;
        Modifier modifier = this.$modifier;
        ComposableLambda content = this.$content;
        // The captured changed mask gets its lowest bit set, so 0 becomes 1 and 6 becomes 7, while
        // the defaults mask is passed through untouched.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ErrorLauncherComposablesKt.ErrorLauncherLayout(str, i, errorHeaderSlot, function0, modifier, content, composerI, i2, this.$defaults);
        return Unit.INSTANCE;
    }
}
