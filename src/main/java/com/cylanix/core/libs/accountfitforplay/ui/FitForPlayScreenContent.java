/*
 * Composable body for the fit-for-play activity. It collects the view model's state flow, looks up
 * the current app domain to choose a theme brand, and renders FitForPlayScreen with the latest
 * configuration and a result callback. The callback is kept in a remembered slot across
 * recompositions and is rebuilt only when the activity instance changes. A container with no
 * ConfigProvider stops composition with an exception.
 */
package com.cylanix.core.libs.accountfitforplay.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import app.compose.Brand;

import com.cylanix.core.libs.accountcommon.ProductKeys;

import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration;
import com.cylanix.core.libs.accountfitforplay.FitForPlayRepository;
import com.cylanix.coremodules.ioc.IocContainer;

import app.config3.AppConfig2;
import app.config3.AppDomain;
import app.config3.ConfigProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screen.FitForPlayScreen;

import theme.ComposeThemeProvider;

public final class FitForPlayScreenContent implements Function2 {
    public final FitForPlayActivity $activity;

    public FitForPlayScreenContent(FitForPlayActivity fitForPlayActivity) {
        this.$activity = fitForPlayActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Compose skips the body when nothing changed and skipping is allowed
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            boolean localDefault = ComposerKt.isTraceInProgress();
            Composer composerImpl = composer;
            // The screen's load runs in the activity's own LaunchedEffect, beside this call.
            State configurationState = SnapshotStateKt.collectAsState(this.$activity.getViewModel().stateFlow, null, composerImpl, 0, 1);
            Object configProvider = ((IocContainer) this.$activity.getViewModel().coreIoC).resolve(ConfigProvider.class);
            // Only a missing provider is fatal; a provider with no current config just leaves the
            // app domain null.
            if (configProvider == null) {
                throw new IllegalArgumentException("Please make sure to setConfig on ICoreConfig");
            }
            AppConfig2 appConfig = ((ConfigProvider) configProvider).getCurrentConfig();
            AppDomain appDomain = appConfig != null ? appConfig.getAppDomain() : null;
            // A null domain is still passed to ProductKeys for the theme lookup.
            Brand brand = ComposeThemeProvider.INSTANCE.getTheme(ProductKeys.toProductKey(appDomain));
            EnabledConfiguration enabledConfiguration = (EnabledConfiguration) configurationState.getValue();
            // The group key must stay constant so Compose can match this remembered slot between
            // recompositions.
            composerImpl.startReplaceGroup(942604835);
            boolean changedAgain = composerImpl.changedInstance(this.$activity);
            FitForPlayActivity fitForPlayActivity2 = this.$activity;
            Object rememberedCallback = composerImpl.rememberedValue();
            // Builds the lambda on first composition, when the slot is empty, or when
            // changedInstance sees a different activity; otherwise the stored lambda is reused.
            if (changedAgain || rememberedCallback == Composer.Companion.getEmpty()) {
                // The answer goes to the screen's view model, which hands it to the waiting presenter
                rememberedCallback = (Function1<FitForPlayRepository, Unit>) result -> {
                    fitForPlayActivity2.getViewModel().onResult(result);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            composerImpl.endReplaceGroup();
            // Passing 0 gives the screen no hints about which arguments changed, so it compares
            // them itself.
            FitForPlayScreen.content(brand, enabledConfiguration, (Function1) rememberedCallback, composerImpl, 0);
        } else {
            // Skipping leaves the output from the last composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
