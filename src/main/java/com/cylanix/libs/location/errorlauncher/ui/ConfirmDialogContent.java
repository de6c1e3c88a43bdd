/*
 * Restartable content for a two-callback confirmation UI: it keeps a confirm callback, a cancel
 * callback and a variant, and invoke re-runs ConfirmDialog for variant 0 or ConfirmPrompt for any
 * other value.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final int variant;
    public final Function0 $onConfirm;
    public final Function0 $onCancel;

    /**
     * The third int argument is not stored; only the fourth becomes the variant.
     */
    public ConfirmDialogContent(Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.$onConfirm = function0;
        this.$onCancel = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function0 function0 = this.$onCancel;
        Function0 function02 = this.$onConfirm;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass the confirm callback first and the cancel callback second,
                // with a changed mask built from 1 and the Integer argument used only for a null
                // check.
                ErrorLauncherComposablesKt.ConfirmDialog(function02, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ErrorLauncherComposablesKt.ConfirmPrompt(function02, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
