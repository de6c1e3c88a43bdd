package com.cylanix.core.libs.accountbiometrics.prompt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.U_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Inner composable body. It builds the authenticate and cancel callbacks for the dialog and passes
 * them, with the prompt text, to a_2.a.
 */
public final class PromptContent implements Function2 {

    public final BiometricsPromptDialogFragment dialog;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String negativeLabel;
    public final boolean isEnabled;

    public PromptContent(String title, String subtitle, String description, String negativeLabel, boolean isEnabled, BiometricsPromptDialogFragment biometricsPromptDialogFragment) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.negativeLabel = negativeLabel;
        this.isEnabled = isEnabled;
        this.dialog = biometricsPromptDialogFragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        p_2 skippingComposer;
        // Example: changed = 6 gives 6 & 3 = 2. If A() is also true, only R() runs and no
        // callbacks are created.
        if ((((Number) changedObj).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).A()) {
            skippingComposer.R();
        } else {
            d0_2 runtimeKey = q_2.a;
            p_2 composerImpl = (p_2) composer;
            composerImpl.Y(1995037570);
            boolean dialogChanged = composerImpl.h(this.dialog);
            Object onAuthenticate = composerImpl.L();
            U_2 empty = androidx.compose.runtime.k_2.b;
            // A remembered callback is rebuilt only when the dialog changed or nothing is cached yet.
            rememberAuthenticate: {
                if (!dialogChanged) {
                    Composer.Companion.getClass();
                    if (onAuthenticate != empty) {
                        break rememberAuthenticate;
                    }
                }
                // Kind 1 is the initCipher branch of PromptDismissAction, and kind 0 below is the
                // cancel branch, so the two kinds must not be swapped.
                onAuthenticate = new PromptDismissAction(this.dialog, 1);
                composerImpl.i0(onAuthenticate);
            }
            Function0 onAuthenticateAction = (Function0) onAuthenticate;
            // Each Y(...) call here is followed by p(false) once its cached value is settled, and
            // the second callback repeats that sequence.
            composerImpl.p(false);
            composerImpl.Y(1995044514);
            boolean dialogChanged2 = composerImpl.h(this.dialog);
            Object onCancel = composerImpl.L();
            rememberCancel: {
                if (!dialogChanged2) {
                    Composer.Companion.getClass();
                    if (onCancel != empty) {
                        break rememberCancel;
                    }
                }
                onCancel = new PromptDismissAction(this.dialog, 0);
                composerImpl.i0(onCancel);
            }
            Function0 onCancelAction = (Function0) onCancel;
            composerImpl.p(false);
            com.fasterxml.uuid.a_2.a(this.title, this.subtitle, this.description, this.negativeLabel, this.isEnabled, onAuthenticateAction, onCancelAction, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
