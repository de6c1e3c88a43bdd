/*
 * Content for the troubleshooter activity in two variants. Variant 0, built from the activity,
 * turns on edge-to-edge drawing, collects the view model's state flow as Compose state and renders
 * TroubleshooterScreen with that state and an action callback remembered per view model. Variant
 * 1, built from a Modifier, re-runs LoadingIndicator.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.reflect.KFunctionModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorScreenContent implements Function2 {
    public final int variant;
    public final Object target;

    // The int argument only selects this variant; its value is not used.
    public ErrorScreenContent(Modifier modifier, int i) {
        this.variant = 1;
        this.target = modifier;
    }

    public ErrorScreenContent(GeolocationTroubleshooterActivity geolocationTroubleshooterActivity) {
        this.variant = 0;
        this.target = geolocationTroubleshooterActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                GeolocationTroubleshooterActivity geolocationTroubleshooterActivity = (GeolocationTroubleshooterActivity) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                GeolocationTroubleshooterCompanion companion = GeolocationTroubleshooterActivity.Companion;
                Composer composerImpl = composer;
                // The body runs unless the low two bits of the mask equal 2, as with 2 or 6;
                // otherwise the group is skipped whole.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean traceMarker = ComposerKt.isTraceInProgress();
                    // Runs each time this body executes, with dark system bar styles for both the
                    // status bar and the navigation bar.
                    androidx.activity.EdgeToEdge.enable(geolocationTroubleshooterActivity, androidx.activity.SystemBarStyle.Companion.dark(0), androidx.activity.SystemBarStyle.Companion.dark(0));
                    // collectAsState subscribes to the view model's state flow and getValue reads
                    // the current value, so a new emission recomposes this body with the new UI
                    // state.
                    GeolocationTroubleshooterUiState geolocationTroubleshooterUiState = (GeolocationTroubleshooterUiState) SnapshotStateKt.collectAsState(geolocationTroubleshooterActivity.getViewModel().state, null, composerImpl, 0, 1).getValue();
                    GeolocationTroubleshooterViewModel viewModel = geolocationTroubleshooterActivity.getViewModel();
                    // changedInstance compares the view model by identity, so the action reference
                    // is rebuilt only for a new view model instance or on the first run, when the
                    // slot still holds the empty sentinel.
                    boolean viewModelChanged = composerImpl.changedInstance(viewModel);
                    Object cached = composerImpl.rememberedValue();
                    if (viewModelChanged || cached == Composer.Companion.getEmpty()) {
                        // The stored callback is a one-argument function reference to the view
                        // model's action method, so each UI action passed to it is forwarded
                        // there.
                        GeolocationTroubleshooterActivity$onCreate$2$1$1 geolocationTroubleshooterActivity$onCreate$2$1$1 = new GeolocationTroubleshooterActivity$onCreate$2$1$1(1, viewModel, GeolocationTroubleshooterViewModel.class, "action", "action(Lcom/cylanix/libs/location/errorlauncher/ui/GeolocationTroubleshooterAction;)V", 0);
                        composerImpl.updateRememberedValue(geolocationTroubleshooterActivity$onCreate$2$1$1);
                        cached = geolocationTroubleshooterActivity$onCreate$2$1$1;
                    }
                    ErrorLauncherComposablesKt.TroubleshooterScreen(geolocationTroubleshooterUiState, (Function1) ((KFunctionModifiers) cached), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The loading indicator gets a changed mask built from 1 alone, whatever Integer
                // is passed in.
                ErrorLauncherComposablesKt.LoadingIndicator(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
