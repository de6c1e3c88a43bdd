/*
 * Compose content lambda for the biometric prompt dialog. On each composition it remembers two
 * callbacks bound to the dialog fragment, one for authenticate and one for cancel. It then passes
 * the text, the enabled flag and both callbacks to a_2.a along with the composer. Remembering
 * keeps the same callback objects across recompositions until the fragment instance changes. When
 * Compose reports no change and is skipping, the whole body is skipped.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
        Composer skippingComposer;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // group is skipped and no callbacks are read or created.
        if ((((Number) changedObj).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            boolean runtimeKey = ComposerKt.isTraceInProgress();
            Composer composerImpl = composer;
            // Each callback has its own replace group with a fixed key, so the two remembered
            // slots don't collide.
            composerImpl.startReplaceGroup(1995037570);
            boolean dialogChanged = composerImpl.changedInstance(this.dialog);
            Object onAuthenticate = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A remembered callback is rebuilt only when the dialog changed or nothing is cached yet.
            rememberAuthenticate: {
                if (!dialogChanged) {
                    Composer.Companion.getClass();
                    if (onAuthenticate != empty) {
                        break rememberAuthenticate;
                    }
                }
                // Kind 1 is the authenticate action; kind 0, used for cancel below, reports a
                // failure instead.
                onAuthenticate = new PromptDismissAction(this.dialog, 1);
                composerImpl.updateRememberedValue(onAuthenticate);
            }
            Function0 onAuthenticateAction = (Function0) onAuthenticate;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1995044514);
            boolean dialogChanged2 = composerImpl.changedInstance(this.dialog);
            Object onCancel = composerImpl.rememberedValue();
            rememberCancel: {
                if (!dialogChanged2) {
                    Composer.Companion.getClass();
                    if (onCancel != empty) {
                        break rememberCancel;
                    }
                }
                onCancel = new PromptDismissAction(this.dialog, 0);
                composerImpl.updateRememberedValue(onCancel);
            }
            Function0 onCancelAction = (Function0) onCancel;
            composerImpl.endReplaceGroup();
            // The trailing 0 is passed as the changed flags for this call.
            com.fasterxml.uuid.a_2.a(this.title, this.subtitle, this.description, this.negativeLabel, this.isEnabled, onAuthenticateAction, onCancelAction, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
