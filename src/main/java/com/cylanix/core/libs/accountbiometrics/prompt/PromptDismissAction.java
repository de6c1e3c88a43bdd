/*
 * Handler for the biometric prompt dialog's two buttons that tells the hosting activity the
 * outcome. It clears the fragment's callbacks and dismisses it for every kind.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Kind 0 (cancel) reports a failure through the prompt's result listener. Any other kind
 * (authenticate) calls initCipher(null, true). Both branches then clear callbacks and dismiss.
 */
public final class PromptDismissAction implements Function0 {
    public final int kind;
    public final BiometricsPromptDialogFragment dialog;

    public PromptDismissAction(BiometricsPromptDialogFragment biometricsPromptDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = biometricsPromptDialogFragment;
    }

    @Override
    public final Object invoke() {
        BiometricsPromptDialogFragment biometricsPromptDialogFragment = this.dialog;
        int kind = this.kind;
        if (kind == 0) {
            // Callbacks may already be null, for example after an earlier invoke cleared them.
            // Notification is then skipped, but the dismiss still happens.
            PromptListener promptListener = biometricsPromptDialogFragment.getCallbacks();
            if (promptListener != null) {
                // The listener must be a BiometricsPromptActivity; any other PromptListener throws
                // ClassCastException before callbacks are cleared or the dialog dismissed.
                BiometricPromptResultListener resultListener = ((BiometricsPromptActivity) promptListener).getBiometricPromptListener();
                resultListener.onFailure();
            }
            // Clearing before dismiss means a second invoke on this fragment finds no listener and
            // only dismisses again.
            biometricsPromptDialogFragment.setCallbacks(null);
            biometricsPromptDialogFragment.dismiss();
            return Unit.INSTANCE;
        }
        PromptListener promptListener = biometricsPromptDialogFragment.getCallbacks();
        if (promptListener != null) {
            BiometricsPromptActivity activity = (BiometricsPromptActivity) promptListener;
            BiometricsPromptActivity.Companion biometricsPromptCompanion = BiometricsPromptActivity.Companion;
            activity.initCipher(null, true);
        }
        biometricsPromptDialogFragment.setCallbacks(null);
        biometricsPromptDialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
