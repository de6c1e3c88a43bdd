package com.cylanix.core.libs.accountbiometrics.prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Kind 0 passes BiometricPromptResultListener$onFailure$1 to B_2.A in the listener's scope. Any
 * other kind calls initCipher(null, true). Both branches then clear callbacks and dismiss.
 */
public final class PromptDismissAction implements Function0 {
    public final int kind;
    public final BiometricsPromptDialogFragment dialog;

    public PromptDismissAction(BiometricsPromptDialogFragment biometricsPromptDialogFragment, int i) {
        this.kind = i;
        this.dialog = biometricsPromptDialogFragment;
    }

    @Override
    public final Object invoke() {
        BiometricsPromptDialogFragment biometricsPromptDialogFragment = this.dialog;
        int i = this.kind;
        if (i == 0) {
            PromptListener promptListener = biometricsPromptDialogFragment.callbacks;
            if (promptListener != null) {
                // Throws ClassCastException if callbacks is not a BiometricsPromptActivity.
                BiometricPromptResultListener resultListener = (BiometricPromptResultListener) ((BiometricsPromptActivity) promptListener).biometricPromptListener.getValue();
                BuildersKt.launch(resultListener.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricPromptResultListener$onFailure$1(resultListener, null));
            }
            // callbacks is cleared before dismiss, so a repeated invocation finds null and
            // notifies nobody a second time.
            biometricsPromptDialogFragment.callbacks = null;
            biometricsPromptDialogFragment.dismiss();
            return Unit.INSTANCE;
        }
        PromptListener promptListener2 = biometricsPromptDialogFragment.callbacks;
        if (promptListener2 != null) {
            BiometricsPromptActivity activity = (BiometricsPromptActivity) promptListener2;
            BiometricsPromptCompanion biometricsPromptCompanion = BiometricsPromptActivity.Companion;
            activity.initCipher(null, true);
        }
        biometricsPromptDialogFragment.callbacks = null;
        biometricsPromptDialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
