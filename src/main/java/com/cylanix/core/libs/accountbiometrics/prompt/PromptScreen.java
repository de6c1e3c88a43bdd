/*
 * Outer Compose lambda for the biometric prompt. It wraps a PromptContent, built from the same
 * text, enabled flag and dialog, in a remembered composable lambda. It renders that inside
 * ThemeTokens.ProvideTheme for the given Brand. When Compose reports no change and is skipping,
 * the group is skipped and no theme or content is built.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composables.ComposableLambdas;
import app.compose.Brand;
import app.compose.ThemeTokens;

public final class PromptScreen implements Function2 {

    public final Brand host;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String negativeLabel;
    public final boolean isEnabled;
    public final BiometricsPromptDialogFragment dialog;

    public PromptScreen(Brand brand, String title, String subtitle, String description, String negativeLabel, boolean isEnabled, BiometricsPromptDialogFragment biometricsPromptDialogFragment) {
        this.host = brand;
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
        Composer composerImpl;
        if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean runtimeKey = ComposerKt.isTraceInProgress();
            // The key -934917326 marks the remembered lambda, and false and 384 go to ProvideTheme
            // unchanged. A new PromptContent is allocated on every pass that isn't skipped.
            ThemeTokens.ProvideTheme(this.host, false, ComposableLambdas.rememberComposableLambda(-934917326, composer, new PromptContent(this.title, this.subtitle, this.description, this.negativeLabel, this.isEnabled, this.dialog)), composer, 384);
        }
        return Unit.INSTANCE;
    }
}
